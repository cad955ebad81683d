// Stand-in for the Baidu map SDK location-layer settings (own code): the callers only use the mode constant.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    /**
     * Only NORMAL is defined here; the Baidu SDK's LocationMode also has FOLLOWING and COMPASS.
     */
    public enum LocationMode { NORMAL }
}
