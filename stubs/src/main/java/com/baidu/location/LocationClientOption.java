// Stand-in for the Baidu location SDK options (own code written from its callers). Only the scan span changes
// what the stand-in does (>= 1000 ms: report again at that interval until stop()).
package com.baidu.location;

public class LocationClientOption {
    String coorType;
    int scanSpan;
    boolean openGps;

    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
}
