/*
 * Web view that exposes itself to page script as MDBridge and sends page calls on to native
 * modules. callModule moves to the main thread, fetches or creates the module named in
 * config.json, and calls the named method by reflection with params and callbackId. Modules are
 * cached per view and cleaned when the view is destroyed.
 */
package com.pelronor.hybird.md.engine.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.pelronor.hybird.md.engine.bridge.MDModule;
import com.pelronor.hybird.md.engine.util.MDModlueUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A window's web view. Pages call modules through the JavaScript object "MDBridge":
 * MDBridge.callModule(module, method, params, callbackId); the module answers by calling the
 * page's global function named callbackId with (data, error).
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class MDWebview extends WebView {
    private final Map<String, MDModule> modules = new HashMap<>();

    public MDWebview(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(this, "MDBridge");
    }

    /**
     * Page entry: runs method(params, callbackId) of the module named in config.json "modules",
     * on the main thread (at once when called there).
     */
    @JavascriptInterface
    public void callModule(final String module, final String method, final String params, final String callbackId) {
        // JavascriptInterface calls arrive on a background thread, so the work is wrapped to run
        // on the main thread, where WebView and UI work belong.
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    MDModule m = getModule(module);
                    // Only a public method taking exactly (String, String) matches; callbackId is
                    // passed on so the module can reply.
                    m.getClass().getMethod(method, String.class, String.class).invoke(m, params, callbackId);
                } catch (Throwable e) {
                    // Any failure, such as an unknown module, a missing method or an exception
                    // inside it, is only logged, and the page's callback is never called.
                    MDModlueUtil.log("callModule " + module + "." + method + ": " + e);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
        else new Handler(Looper.getMainLooper()).post(call);
    }

    /** Created on first use from the config entry's "class" through its (Context, MDWebview) constructor, then init(). */
    private MDModule getModule(String name) throws Exception {
        MDModule m = modules.get(name);
        if (m == null) {
            // Example: modules {"cam":{"class":"a.Cam"}} load a.Cam. For a module missing from the
            // config, "" parses to null and the call fails here; callModule logs the failure.
            String cls = JSON.parseObject(MDModlueUtil.getThirdConfigInfo(name, getContext())).getString("class");
            m = (MDModule) Class.forName(cls).getConstructor(Context.class, MDWebview.class).newInstance(getContext(), this);
            // init runs before caching, so if init throws, the module stays out of the cache and
            // is rebuilt on the next call.
            m.init();
            modules.put(name, m);
        }
        return m;
    }

    @Override
    public void destroy() {
        // Modules are cleaned before the web view is torn down, which drops their reference to it.
        for (MDModule m : modules.values()) m.clean();
        modules.clear();
        super.destroy();
    }
}
