/*
 * Reads this app's own version code and version name from the package manager. Each call queries
 * the package manager again; nothing is cached.
 */
package com.zalneno.ecard.toolkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本信息
 */
public class AppInfo {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package cannot normally be missing while it runs, so the checked
            // exception is rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return info(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return info(context).versionName;
    }
}
