// Stand-in for the Baidu map SDK marker (own code written from its callers).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    final Bundle extraInfo;
    final Point fixedScreenPosition;

    Marker(LatLng position, BitmapDescriptor icon, Bundle extraInfo, Point fixedScreenPosition) {
        this.position = position;
        this.icon = icon;
        this.extraInfo = extraInfo;
        this.fixedScreenPosition = fixedScreenPosition;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
