/*
 * Thin wrapper over a Baidu LocationClient. Callers build it with a context, set an option (for
 * example getDefaultLocationClientOption), register listeners, then call start and stop.
 * isUsableFix judges each result a listener receives.
 */
package com.zalneno.ecard.ui.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wrapper over the one Baidu LocationClient of the app (BaseApplication.locationService). The client is static
 * because the callers set the option through the class name.
 */
public class LocationService {
    /**
     * Static and replaced by every constructor call, so all instances and setLocationOption act on
     * the client made last.
     */
    private static LocationClient client;

    public LocationService(Context context) {
        // The application context is used so the client does not keep the calling activity alive.
        client = new LocationClient(context.getApplicationContext());
    }

    public static void setLocationOption(LocationClientOption option) {
        // A null option is ignored, and the client keeps its current one.
        if (option != null) {
            client.setLocOption(option);
        }
    }

    /**
     * bd09ll coordinates, GPS on, one fix per start().
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setOpenGps(true);
        option.setScanSpan(0);
        return option;
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    /** A fix that located the device (GPS, network or offline); any other type is a failure. */
    public static boolean isUsableFix(BDLocation location) {
        // Null is checked first, so a missing result counts as a failure instead of throwing.
        return location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation);
    }
}
