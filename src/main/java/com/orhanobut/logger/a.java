package com.orhanobut.logger;

public final class a {

    private static final c a;

    static {
        a = new b();
    }

    private a() {
        // Hidden constructor.
    }

    public static void a(String message, Object... args){
        // Passes null as the throwable; message and args go on unchanged.
        a.a(null, message, args);
    }

}
