/*
 * Debug-gated logging to logcat under the tag pelronor; a null message is written as "null".
 */
package com.pelronor;

import android.util.Log;

/** Engine debug log, written only when DebugFlags.debug is on. */
public class LogUtil {
    public static void log(String msg) {
        if (DebugFlags.debug) Log.d("pelronor", String.valueOf(msg));
    }
}
