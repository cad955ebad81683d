package com.zalneno.ecard.entity;

/**
 * 家和公司的位置：type 为 HOME 或 COMPANY
 */
public class HomeLocationVo {
    private String type;
    private String location;
    private String lon;
    private String lat;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
