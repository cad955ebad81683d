/*
 * Holds shared constants: a five-step weight table rising from 0.1 to 0.8, three coordinate-type
 * names and two integer message tags.
 */
package com.zalneno.ecard.ui.baidu;

/**
 * 提供一些简单的接口
 */
public class Utils {
    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};

    public static final String CoorType_GCJ02 = "gcj02"; // 国测局坐标
    public static final String CoorType_BD09MC = "bd09"; // 百度墨卡托
    public static final String CoorType_BD09LL = "bd09ll"; // 百度经纬度坐标

    public static final int RECEIVE_TAG = 1;
    public static final int DIAGNOSTIC_TAG = 2;

}
