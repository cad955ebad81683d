// Stand-in for the Baidu search SDK type of the same name (own code): only in listener signatures; never produced.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
