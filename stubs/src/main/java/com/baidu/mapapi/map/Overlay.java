// Stand-in for the Baidu map SDK overlay base (own code written from its callers).
package com.baidu.mapapi.map;

public abstract class Overlay {
}
