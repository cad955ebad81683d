/*
 * Turns a TransitRouteLine into marker options for OverlayManager. setData stores the line, and
 * addToMap then calls getOverlayOptions, which places the markers in start, step and end order.
 */
package com.zalneno.ecard.ui.app.linesearch;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a transit route: a marker at the start, at each step's entrance and at the end. Subclasses give the start
 * and end icons (null: the map's plain marker).
 */
public class TransitRouteOverlay extends OverlayManager {
    private TransitRouteLine mRouteLine;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null) {
            // With no line set, the list is empty and addToMap adds nothing.
            return options;
        }
        add(options, mRouteLine.getStarting(), getStartMarker());
        for (TransitRouteLine.TransitStep step : mRouteLine.getAllStep()) {
            // The first step's entrance is skipped. It is found by comparing references with
            // element 0 of getAllStep, which is read only while a step exists.
            if (step.getEntrance() != null && step != mRouteLine.getAllStep().get(0)) {
                add(options, step.getEntrance(), null);
            }
        }
        add(options, mRouteLine.getTerminal(), getTerminalMarker());
        return options;
    }

    private static void add(List<OverlayOptions> options, RouteNode node, BitmapDescriptor icon) {
        // Nodes without a location are left out, so no marker is made without a position.
        if (node != null && node.getLocation() != null) {
            options.add(new MarkerOptions().position(node.getLocation()).icon(icon));
        }
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false for every marker; subclasses override it to react to taps.
        return false;
    }
}
