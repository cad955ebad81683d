/*
 * Base class for native modules that page JavaScript calls. MDWebview builds each module by
 * reflection, calls init once, sends page calls to its public methods and calls clean when the
 * view is destroyed. Modules answer through excuteCallback, which records the data with SXSDK and
 * then calls the page's callback function. The permission and notice-dialog helpers both cast
 * mContext to Activity.
 */
package com.pelronor.hybird.md.engine.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelronor.JsBridge;
import com.pelronor.UIAlertDialog;
import com.pelronor.hybird.md.engine.entity.CallbackInfo;
import com.pelronor.hybird.md.engine.entity.UIAlertParam;
import com.pelronor.hybird.md.engine.util.MDTextUtil;
import com.pelronor.hybird.md.engine.util.PermissionUtils;
import com.pelronor.hybird.md.engine.util.SXSDK;
import com.pelronor.hybird.md.engine.webview.MDWebview;

import java.util.ArrayList;

/**
 * Base of the page-callable modules. MDWebview creates a module by its (Context, MDWebview)
 * constructor and calls its public (String params, String callbackId) methods by name.
 */
public class MDModule {
    /** request code of the modules' permission requests */
    public static final int PERMISSION_REQUEST = 2;
    /** the window's activity */
    protected Context mContext;
    /**
     * Cleared by clean. After that, callbacks still update the SXSDK result, but JsBridge skips
     * the page call because the view is null.
     */
    private MDWebview webview;

    public MDModule(Context context, MDWebview webview) {
        this.mContext = context;
        this.webview = webview;
    }

    /** after construction */
    public void init() {
    }

    /** when the web view goes */
    public void clean() {
        webview = null;
    }

    protected void setPermiss(String[] permissions, PermissionUtils.OnPermissionListener listener) {
        // PermissionUtils keys pending requests by this shared code, so a newer module request
        // made before an older one is answered replaces the older listener.
        PermissionUtils.requestPermissions((Activity) mContext, PERMISSION_REQUEST, permissions, listener, null);
    }

    /** Tells the user which permissions are missing; msg replaces the default text when given. */
    protected void showPermissionDialog(String permissionNames, String msg) {
        UIAlertParam param = new UIAlertParam();
        param.title = "权限申请";
        // With an empty or null msg, the text is the fixed prefix followed by permissionNames as
        // given.
        param.msg = MDTextUtil.isEmpty(msg) ? "请开启" + permissionNames : msg;
        param.cancelAble = true;
        param.buttons = new ArrayList<>();
        param.buttons.add("确定");
        // No listener is passed, so the single button only closes the dialog.
        new UIAlertDialog(param, (Activity) mContext, null).create().show();
    }

    /** Calls the page function info.callbackId(data, error) on this thread; the data is also the engine's latest result. */
    protected void excuteCallback(CallbackInfo info) {
        // The result is recorded even when the page call is skipped, so SXSDK.close reports the
        // last answer any module gave.
        SXSDK.getInstance().setResult(info.data);
        JsBridge.callFunction(webview, info.callbackId, new String[]{info.data, info.error});
    }

    protected void excuteCallbackOnMainThread(final CallbackInfo info) {
        // On the main thread the callback runs inline and keeps its order; otherwise it is posted
        // there, because WebView script calls must run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            excuteCallback(info);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                excuteCallback(info);
            }
        });
    }
}
