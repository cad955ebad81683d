// Stand-in for the Baidu map SDK map controller (own code written from its callers). It keeps the camera, the
// "my location" dot and the overlays for MapView to draw, and calls the listeners: map loaded when the view is
// attached, camera start/change/finish on every camera change, marker or map click on a tap on the view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    final List<Overlay> overlays = new ArrayList<>();
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** The stand-in has one plain map type. */
    public void setMapType(int type) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(update.applyTo(status));
    }

    /**
     * Applies the change at once, with the same single start, change and finish calls as
     * setMapStatus, whereas the Baidu SDK animates the camera and reports the change over the
     * animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        move(update.applyTo(status));
    }

    private void move(MapStatus next) {
        OnMapStatusChangeListener l = statusListener;
        if (l != null) l.onMapStatusChangeStart(status);
        status = next;
        view.invalidateMap();
        if (l != null) {
            l.onMapStatusChange(next);
            l.onMapStatusChangeFinish(next);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidateMap();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidateMap();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.build();
        overlays.add(o);
        view.invalidateMap();
        return o;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    public void clear() {
        overlays.clear();
        view.invalidateMap();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) callback.onMapLoaded();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    void onLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** A tap: the nearest marker within 32 dp gets the marker listener, otherwise the map listener the point. */
    void onTap(Point p) {
        Projection pr = getProjection();
        Marker hit = null;
        double best = 32 * view.getResources().getDisplayMetrics().density;
        for (Overlay o : overlays) {
            if (!(o instanceof Marker) || ((Marker) o).position == null) continue;
            Point q = pr.toScreenLocation(((Marker) o).position);
            double d = Math.hypot(q.x - p.x, q.y - p.y);
            if (d <= best) {
                best = d;
                hit = (Marker) o;
            }
        }
        if (hit != null && markerListener != null) markerListener.onMarkerClick(hit);
        else if (hit == null && clickListener != null) clickListener.onMapClick(pr.fromScreenLocation(p));
    }

    /** A drag by (dx, dy) pixels moves the camera with it. */
    void onDrag(int dx, int dy) {
        LatLng target = getProjection().fromScreenLocation(new Point(view.getWidth() / 2 - dx, view.getHeight() / 2 - dy));
        move(new MapStatus(target, status.zoom));
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
