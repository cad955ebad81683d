/*
 * Serializable record of one saved parking spot. It holds its id, the member id, the address, and
 * the longitude and latitude where the vehicle was left, with plain accessors only.
 */
package com.zalneno.ecard.entity;

import java.io.Serializable;

public class SingleLocationRetrievalVo implements Serializable {

    /**
     * id
     */
    private String id;
    /**
     * 会员id
     */
    private String userAccId;
    /**
     * 存车地址
     */
    private String startLocation;
    /**
     * 存车经度
     */
    private double startLon;
    /**
     * 存车纬度
     */
    private double startLat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAccId() {
        return userAccId;
    }

    public void setUserAccId(String userAccId) {
        this.userAccId = userAccId;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * startLon and startLat are primitive doubles, so an unset coordinate reads 0.0 rather than
     * null and cannot be told apart from a real zero.
     */
    public double getStartLon() {
        return startLon;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }
}
