// Stand-in for the Baidu map SDK base-map place (own code): the stand-in map has no base-map places, so none is
// ever handed out; the type exists for BaiduMap.OnMapClickListener.
package com.baidu.mapapi.map;

public class MapPoi {
}
