/*
 * Turns page paths into urls under the bundled asset root.
 */
package com.pelronor.hybird.md.engine.util;

/** Page paths. */
public class MDWebPathUtil {
    public static final String ROOT = "file:///android_asset/md/";

    /** The url of a page: src as is when it has a scheme, else relative to base (null: assets/md/). */
    public static String getUrlNativePath(String src, String base) {
        if (src.contains("://")) return src;
        return (base == null ? ROOT : base) + (src.startsWith("/") ? src.substring(1) : src);
    }
}
