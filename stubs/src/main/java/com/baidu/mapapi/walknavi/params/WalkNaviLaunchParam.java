// Stand-in for the Baidu walking-navigation request (own code written from its callers).
package com.baidu.mapapi.walknavi.params;

public class WalkNaviLaunchParam {
    private WalkRouteNodeInfo start, end;

    public WalkNaviLaunchParam startNodeInfo(WalkRouteNodeInfo start) { this.start = start; return this; }
    public WalkNaviLaunchParam endNodeInfo(WalkRouteNodeInfo end) { this.end = end; return this; }
    /** The stand-in has one (plain) guidance mode. */
    public WalkNaviLaunchParam extraNaviMode(int mode) { return this; }
    public WalkRouteNodeInfo getStartNodeInfo() { return start; }
    public WalkRouteNodeInfo getEndNodeInfo() { return end; }
}
