/*
 * Plain pass-throughs to android.os.Build for the Android release string, the device brand and the
 * model.
 */
package com.zalneno.ecard.toolkit;

import android.os.Build;

/**
 * 设备信息
 */
public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
