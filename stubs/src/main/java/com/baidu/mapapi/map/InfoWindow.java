// Stand-in for the Baidu map SDK info window (own code): the callers only declare a field of this type.
package com.baidu.mapapi.map;

public class InfoWindow {
}
