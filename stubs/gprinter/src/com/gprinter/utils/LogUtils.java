/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * SDK's log helper, on android.util.Log under the tag "GPrinter".
 */
package com.gprinter.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "GPrinter";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }
}
