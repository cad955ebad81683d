// Stand-in for the Baidu map SDK screen projection (own code): Web Mercator with 256 px tiles at the current zoom,
// the camera target at the centre of the map view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private double scale() {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(width / 2.0 + (x(p) - x(status.target)) * scale()),
                (int) Math.round(height / 2.0 + (y(p) - y(status.target)) * scale()));
    }

    public LatLng fromScreenLocation(Point p) {
        double mx = x(status.target) + (p.x - width / 2.0) / scale();
        double my = y(status.target) + (p.y - height / 2.0) / scale();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, mx * 360 - 180);
    }
}
