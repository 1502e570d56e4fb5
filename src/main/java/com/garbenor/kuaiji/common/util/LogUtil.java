/*
 * Forwards messages to android.util.Log at debug and error level.
 */
package com.garbenor.kuaiji.common.util;

import android.util.Log;

/**
 * Logcat with the caller's tag.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        // A null message is logged as "null" instead of being passed to Log as null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
