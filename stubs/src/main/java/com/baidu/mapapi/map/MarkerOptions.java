// Stand-in for the Baidu map SDK marker description (own code written from its callers). The stand-in map draws
// the icon at the position (or at the fixed screen point); title and perspective do not change the drawing.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;
    private Point fixedScreenPosition;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }
    public MarkerOptions title(String title) { return this; }
    public MarkerOptions perspective(boolean perspective) { return this; }
    public MarkerOptions fixedScreenPosition(Point point) { this.fixedScreenPosition = point; return this; }

    @Override
    Overlay build() {
        return new Marker(position, icon, extraInfo, fixedScreenPosition);
    }
}
