package com.pelronor.hybird.md.engine.util;

import java.util.HashMap;
import java.util.Map;

/** Engine-wide state. */
public class MDConstants {
    /** the "sign" JSON the engine was opened with */
    public static String TJSIGN;
    /** optional WindowParam JSON for the root window */
    public static String ROOTPARAMS = "";
    /** release build: config debugMode is then ignored */
    public static boolean PATH_REALSE = false;
    /** window background colour from the config (read by MDWindow) */
    public static String FRAME_BACKGROUNDCOLOR;
    /** requested orientation by "appOrientation" and window name */
    public static Map<String, Integer> orientationMap = new HashMap<>();
}
