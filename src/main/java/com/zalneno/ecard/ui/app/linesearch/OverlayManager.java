/*
 * addToMap asks the subclass for overlay options, adds them to the map and keeps the returned
 * overlays. zoomToSpan then reads only the Marker positions among them. Subclass data must be set
 * before addToMap, and addToMap must run before zoomToSpan, or there is nothing to fit.
 */
package com.zalneno.ecard.ui.app.linesearch;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a set of overlays on a map and fits the camera to them. Subclasses say which overlays and handle taps on
 * them (it is the map's marker listener).
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    BaiduMap mBaiduMap;
    /**
     * Grows with each addToMap call; nothing here removes entries.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        mOverlayList.addAll(mBaiduMap.addOverlays(getOverlayOptions()));
    }

    /**
     * Centres the camera on the markers and zooms so their span fits the screen.
     */
    public void zoomToSpan() {
        // The start values are the opposite extremes, so the first marker replaces all four.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        boolean any = false;
        for (Overlay o : mOverlayList) {
            if (o instanceof Marker && ((Marker) o).getPosition() != null) {
                any = true;
                minLat = Math.min(minLat, ((Marker) o).getPosition().latitude);
                maxLat = Math.max(maxLat, ((Marker) o).getPosition().latitude);
                minLng = Math.min(minLng, ((Marker) o).getPosition().longitude);
                maxLng = Math.max(maxLng, ((Marker) o).getPosition().longitude);
            }
        }
        // Without any marker that has a position, the camera is left unchanged.
        if (!any) {
            return;
        }
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        // Zoom is floor(log2(360 / span)) clamped to 3..18. A span of 0.1 degrees gives log2(3600)
        // ≈ 11.8, so zoom 11. A single marker, or all at one point, gives span 0 and zoom 18. A
        // span of 180 gives 1, raised to 3.
        float zoom = span <= 0 ? 18f : (float) Math.max(3, Math.min(18, Math.floor(Math.log(360 / span) / Math.log(2))));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new com.baidu.mapapi.model.LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2)).zoom(zoom).build()));
    }
}
