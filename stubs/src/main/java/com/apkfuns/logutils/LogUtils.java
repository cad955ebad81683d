// Stands in for apkfuns LogUtils: own code written from its callers; logs to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    private static final String TAG = "LogUtils";

    /** Logs any value at error level: arrays by content, throwables with their stack trace. */
    public static void e(Object o) {
        if (o instanceof Throwable) {
            Log.e(TAG, "", (Throwable) o);
        } else if (o != null && o.getClass().isArray()) {
            String s = Arrays.deepToString(new Object[]{o});
            Log.e(TAG, s.substring(1, s.length() - 1));
        } else {
            Log.e(TAG, String.valueOf(o));
        }
    }
}
