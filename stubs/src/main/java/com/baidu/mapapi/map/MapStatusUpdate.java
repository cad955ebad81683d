// Stand-in for the Baidu map SDK camera change (own code written from its callers): a null target or NaN zoom
// keeps the current value.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus s) {
        return new MapStatus(target != null ? target : s.target, Float.isNaN(zoom) ? s.zoom : zoom);
    }
}
