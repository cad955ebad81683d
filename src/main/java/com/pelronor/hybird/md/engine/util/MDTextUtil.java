/*
 * Null-tolerant emptiness check; strings that contain only whitespace count as non-empty.
 */
package com.pelronor.hybird.md.engine.util;

/** Text helpers. */
public class MDTextUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
