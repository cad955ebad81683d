/*
 * Entry singleton that the host app uses to start the engine and receive its result. openSdk
 * initialises MDApplication, keeps the sign and callback, clears the previous result and starts
 * the splash or skip-splash activity. Modules record their answers through setResult, and
 * MDActivity calls close when the last engine screen finishes; close sends one JSON string to the
 * callback.
 */
package com.pelronor.hybird.md.engine.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.pelronor.hybird.md.engine.context.MDApplication;
import com.pelronor.hybird.md.engine.ui.SkipSplashActivity;
import com.pelronor.hybird.md.engine.ui.SplashActivity;

/** The app's door into the engine. */
public class SXSDK {
    private static final SXSDK instance = new SXSDK();
    /** the sign of the last openSdk, for SplashActivity when it is reached without extras */
    public String sign;
    private SXSDKCallback callback;
    private String result;

    public static SXSDK getInstance() {
        return instance;
    }

    /**
     * Opens the engine with json as the "sign" extra MDMainActivity reads: through the splash
     * screen (SkipSplashActivity) when showSplash, else through SplashActivity.
     */
    public void openSdk(Context context, String json, SXSDKCallback callback, boolean showSplash) {
        MDApplication.getInstance().init(context);
        this.sign = json;
        this.callback = callback;
        // Cleared so a result from an earlier session does not carry into this one.
        this.result = null;
        Intent intent = new Intent(context, showSplash ? SkipSplashActivity.class : SplashActivity.class);
        intent.putExtra("sign", json);
        // A context that is not an activity has no task to join, so the activity must start in a
        // new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Keeps a module's latest answer to a page (MDModule) as the engine's result. */
    public void setResult(String data) {
        result = data;
    }

    /** The engine closed: {"resultCode":"0","resultMsg": the latest module answer or ""} goes to the callback once. */
    public void close() {
        if (callback == null) return;
        JSONObject json = new JSONObject();
        json.put("resultCode", "0");
        // Example: a latest answer {"ok":1} gives {"resultCode":"0","resultMsg":"{\"ok\":1}"};
        // resultCode is always "0".
        json.put("resultMsg", result == null ? "" : result);
        SXSDKCallback cb = callback;
        // The callback is cleared before it is called, so a repeated or re-entrant close delivers
        // nothing more.
        callback = null;
        cb.setAppResult(json.toJSONString());
    }
}
