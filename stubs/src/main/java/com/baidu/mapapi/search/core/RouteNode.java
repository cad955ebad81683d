// Stand-in for the Baidu search SDK route node (own code written from its callers).
package com.baidu.mapapi.search.core;

import android.os.Parcel;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private final String title;
    private final LatLng location;

    public RouteNode(String title, LatLng location) {
        this.title = title;
        this.location = location;
    }

    public String getTitle() { return title; }
    public LatLng getLocation() { return location; }

    public static void write(Parcel out, RouteNode n) {
        out.writeInt(n == null ? 0 : 1);
        if (n == null) return;
        out.writeString(n.title);
        out.writeDouble(n.location.latitude);
        out.writeDouble(n.location.longitude);
    }

    public static RouteNode read(Parcel in) {
        if (in.readInt() == 0) return null;
        String title = in.readString();
        return new RouteNode(title, new LatLng(in.readDouble(), in.readDouble()));
    }
}
