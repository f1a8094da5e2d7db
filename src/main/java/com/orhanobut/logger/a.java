/*
 * Static logger whose a method passes the message and arguments to one shared printer, with a null
 * exception.
 */
package com.orhanobut.logger;

public final class a {

    private static final c printer;

    static {
        printer = new b();
    }

    private a() {
        // Hidden constructor.
    }

    public static void a(String message, Object... args){
        printer.log(null, message, args);
    }

}
