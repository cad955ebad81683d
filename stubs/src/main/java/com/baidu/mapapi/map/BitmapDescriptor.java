// Stand-in for the Baidu map SDK marker image (own code written from its callers): the drawable resource to draw.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
