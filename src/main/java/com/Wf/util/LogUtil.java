/*
 * Sends debug, info and error messages to android.util.Log under the "HRO" tag or a given tag, and
 * drops every message while the shared isDebug flag is false.
 */
package com.Wf.util;

import android.util.Log;

/**
 * 日志工具类：isDebug 为 false 时不输出任何日志（HROApplication 启动时关闭）
 */
public class LogUtil {
    private static final String TAG = "HRO";

    /**
     * Public and mutable: any code can switch logging at runtime, and every method checks the flag
     * on each call.
     */
    public static boolean isDebug = true;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            // String.valueOf logs a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
