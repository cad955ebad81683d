// Stand-in for the Baidu walking-navigation planning error (own code); toString is the text users see.
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError {
    NO_START_OR_END("缺少起点或终点"),
    DISTANCE_OVER_50KM("距离大于50KM,无法提供步行导航");

    private final String text;

    WalkRoutePlanError(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
