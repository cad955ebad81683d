/*
 * Global switch, false until set, that LogUtil checks before every write.
 */
package com.pelronor;

/** Engine debug switch: set from config appSetting.debugMode; enables LogUtil output. */
public class DebugFlags {
    public static boolean debug;
}
