package com.zalneno.ecard.entity;

/**
 * 路线查询历史：起点字段沿用 SingleLocationRetrievalVo，另加终点
 */
public class LocationRetrievalVo extends SingleLocationRetrievalVo {
    private String endLocation;
    private double endLon;
    private double endLat;

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }
}
