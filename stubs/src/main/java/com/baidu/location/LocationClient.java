// Stand-in for the Baidu location SDK client (own code written from its callers). start() reads the device's last
// known location (android.location.LocationManager, newest over all providers) and hands it, unconverted, to the
// registered listeners on the main thread. City and street come from the Location's extras "city"/"street" when
// present, else from android.location.Geocoder; the place list holds the stand-in POIs (stubs/data) within 100 m.
// No fix (or no permission) is reported as BDLocation.TypeServerError.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String p : lm.getAllProviders()) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (RuntimeException e) {
            best = null;
        }
        if (best == null) return new BDLocation(BDLocation.TypeServerError);
        BDLocation r = new BDLocation(LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        r.latitude = best.getLatitude();
        r.longitude = best.getLongitude();
        r.radius = best.getAccuracy();
        r.direction = best.getBearing();
        Bundle extras = best.getExtras();
        if (extras != null) {
            r.city = extras.getString("city");
            r.street = extras.getString("street");
        }
        if (r.city == null && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(r.latitude, r.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    r.city = found.get(0).getLocality();
                    r.street = found.get(0).getThoroughfare();
                }
            } catch (Exception ignored) {
                // no address for this fix
            }
        }
        for (PoiInfo p : PoiStore.search(null, null, new LatLng(r.latitude, r.longitude), 100)) {
            r.poiList.add(new Poi(p.name));
        }
        return r;
    }
}
