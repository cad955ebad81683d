// Stand-in for the Baidu map SDK overlay description (own code written from its callers).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay build();
}
