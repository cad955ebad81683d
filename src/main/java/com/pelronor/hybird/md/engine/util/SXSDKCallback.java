/*
 * Host-side receiver of the single result string that SXSDK.close delivers.
 */
package com.pelronor.hybird.md.engine.util;

/** Receives the engine's result: JSON with resultCode and resultMsg. */
public interface SXSDKCallback {
    void setAppResult(String result);
}
