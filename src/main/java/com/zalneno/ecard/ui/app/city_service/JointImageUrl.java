package com.zalneno.ecard.ui.app.city_service;

import com.zalneno.ecard.constant.URL;

/**
 * Each method appends a size suffix to URL.SHOW_IMAGE plus the path. For example, "abc" becomes
 * SHOW_IMAGE + "abc_s", "_m", "_c" or "_0".
 */
public class JointImageUrl {
    /**
     * 小图url
     * @param imagePath 原始图片路径
     */
    public static String smallImageUrl(String imagePath){
        return URL.SHOW_IMAGE+imagePath+"_s";
    }
    /**
     * 中图url
     * @param imagePath 原始图片路径
     */
    public static String middleImageUrl(String imagePath){
        return URL.SHOW_IMAGE+imagePath+"_m";
    }
    /**
     * 大图url
     * @param imagePath 原始图片路径
     */
    public static String bigImageUrl(String imagePath){
        return URL.SHOW_IMAGE+imagePath+"_c";
    }
    /**
     * 原图
     * @param imagePath 原始图片路径
     */
    public static String imageUrl(String imagePath){
        return URL.SHOW_IMAGE+imagePath+"_0";
    }
}
