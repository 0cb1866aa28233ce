// Stand-in for KLog (com.socks.library.KLog): writes to android.util.Log, tagged with the calling
// class and method.
package com.socks.library;

import android.util.Log;

public final class KLog {

    public static void d() {
        Log.d(tag(), "execute");
    }

    public static void d(Object msg) {
        Log.d(tag(), String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(tag(), String.valueOf(msg));
    }

    public static void json(String json) {
        Log.d(tag(), String.valueOf(json));
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] tag(), [1] the KLog method, [2] its caller
        if (stack.length > 2) {
            String className = stack[2].getClassName();
            return className.substring(className.lastIndexOf('.') + 1) + "." + stack[2].getMethodName();
        }
        return "KLog";
    }
}
