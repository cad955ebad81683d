// Stand-in for the Baidu search SDK transit vehicle (own code written from its callers). The stand-in route search
// knows no bus lines, so its steps carry none.
package com.baidu.mapapi.search.core;

public class VehicleInfo {
    private final String title;
    private final int passStationNum;

    public VehicleInfo(String title, int passStationNum) {
        this.title = title;
        this.passStationNum = passStationNum;
    }

    public String getTitle() { return title; }
    public int getPassStationNum() { return passStationNum; }
}
