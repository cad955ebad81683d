/*
 * Target of the JSON binding in MDConfigLoad; field names must match the keys in config.json.
 */
package com.pelronor.hybird.md.engine.entity;

import com.alibaba.fastjson.JSONObject;

/** assets/config.json */
public class ConfigInfo {
    /** root page, relative to assets/md/ */
    public String defaultSrc;
    /**
     * Null when the file has no appSetting object, so readers must check it before use.
     */
    public AppSetting appSetting;
    /** module name -> {"class": module class, and the module's own keys} */
    public JSONObject modules;

    public static class AppSetting {
        public boolean debugMode;
        /** unknown, portrait, portraitUpsideDown, landscapeLeft or landscapeRight */
        public String appOrientation;
        /** window background colour, e.g. #FFFFFF */
        public String frameBackground;
        /**
         * Both flags default to false when their keys are missing.
         */
        public boolean statusBarAppearance;
        public boolean fullScreen;
    }
}
