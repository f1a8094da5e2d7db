/*
 * Printer contract: one log call taking an exception, a message and format arguments.
 */
package com.orhanobut.logger;

public interface c {

    void log(Throwable exception, String message, Object... args);

}
