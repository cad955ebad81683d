/*
 * Logging and module-config lookup. log always writes at info level, unlike the debug-gated
 * LogUtil.
 */
package com.pelronor.hybird.md.engine.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelronor.hybird.md.engine.entity.ConfigInfo;

/** Module helpers. */
public class MDModlueUtil {
    public static void log(String msg) {
        Log.i("pelronor", String.valueOf(msg));
    }

    /** The module's entry of config.json "modules" as JSON; "" when there is none. */
    public static String getThirdConfigInfo(String moduleName, Context context) {
        // config.json is read and parsed again on every call, not cached.
        ConfigInfo info = MDConfigLoad.loadConfigInfo(context);
        JSONObject module = info == null || info.modules == null ? null : info.modules.getJSONObject(moduleName);
        // Example: modules {"cam":{"class":"x.Cam"}} with name cam give {"class":"x.Cam"}.
        return module == null ? "" : module.toJSONString();
    }
}
