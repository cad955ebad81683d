/*
 * Static accessors for app-wide values in the "common" preferences file, all stored as strings
 * through SharedPreferencesUtil. The version code is written with String.valueOf and read back
 * with Integer.parseInt.
 */
package com.zalneno.ecard.xml;

import android.content.Context;

import com.zalneno.ecard.toolkit.SharedPreferencesUtil;

/**
 * 应用级设置：SharedPreferences 文件 "common"
 */
public class CommonXML {

    public static final String XML_NAME = "common";

    /**
     * 首次打开状态："1" 表示已看过引导页，未保存时为 ""
     */
    public static String getIsFirstOpenStatus(Context context) {
        return SharedPreferencesUtil.getValue(context, XML_NAME, "isFirstOpenStatus", "");
    }

    public static void setIsFirstOpenStatus(Context context, String status) {
        SharedPreferencesUtil.setValue(context, XML_NAME, "isFirstOpenStatus", status);
    }

    /**
     * 看过引导页时的版本号，未保存时为 0
     */
    public static int getVersionCode(Context context) {
        // Only setVersionCode writes this key, so the text parses. The default "0" gives 0 before
        // the first save.
        return Integer.parseInt(SharedPreferencesUtil.getValue(context, XML_NAME, "versionCode", "0"));
    }

    public static void setVersionCode(Context context, int versionCode) {
        SharedPreferencesUtil.setValue(context, XML_NAME, "versionCode", String.valueOf(versionCode));
    }
}
