/*
 * Thin wrappers over android.util.Log error and debug calls, with a caller tag or the default TAG.
 * Every call is gated by the constant isD, which is false, so nothing is logged.
 */
package com.valvatro.minisolibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "TAG_MINISOXP";

    public static final boolean isD = false; //判断是debug模式还是release模式

    public static void e(String tag, String msg) {
        if (isD) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        if (isD) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isD) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        if (isD) {
            Log.d(TAG, msg);
        }
    }
}
