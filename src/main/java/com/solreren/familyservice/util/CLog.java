package com.solreren.familyservice.util;

import android.util.Log;

/**
 * Debug log. Messages are written only in debug builds; errors always.
 */
public class CLog {

    public static void d(String tag, String msg) {
        if (com.solreren.familyservice.BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
