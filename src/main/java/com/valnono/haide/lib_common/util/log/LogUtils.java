/*
 * Thin wrappers over android.util.Log at debug and error level; String.valueOf turns a null
 * message into "null", so Log never receives null.
 */
package com.valnono.haide.lib_common.util.log;

import android.util.Log;

/**
 * 日志工具，输出到 Logcat
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
