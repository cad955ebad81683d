// Stand-in for the Baidu location SDK fix (own code written from its callers). LocationClient fills it from the
// device's location; TypeServerError marks "no fix", the failure the callers check for.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeServerError = 167;

    int locType;
    double latitude, longitude;
    float radius, direction;
    String city, street;
    List<Poi> poiList = new ArrayList<>();

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public float getDirection() { return direction; }
    public String getCity() { return city; }
    public String getStreet() { return street; }
    public List<Poi> getPoiList() { return poiList; }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", " + latitude + "," + longitude + ", city=" + city + ", street=" + street + "}";
    }
}
