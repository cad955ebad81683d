/*
 * Reports whether the device's GPS or network location provider is switched on.
 */
package com.zalneno.ecard.toolkit;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {

    /**
     * 系统定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as off, and either provider alone is enough to return
        // true.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
