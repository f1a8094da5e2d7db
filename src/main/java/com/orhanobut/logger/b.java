package com.orhanobut.logger;

import android.util.Log;

/**
 * Writes each message to the Android log at debug level.
 */
final class b implements c {

    private static final String TAG = "Logger";

    @Override
    public void log(Throwable exception, String message, Object... args) {
        String text = args.length == 0 ? message : String.format(message, args);
        Log.d(TAG, text, exception);
    }
}
