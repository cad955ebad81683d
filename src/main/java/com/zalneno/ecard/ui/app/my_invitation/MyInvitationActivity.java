/*
 * Shows a web page inside the shared HTML activity. A JsApi bridge object is registered with the
 * web view before the page is loaded and the title is set. The handler, right-button and callback
 * hooks are left empty.
 */
package com.zalneno.ecard.ui.app.my_invitation;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 我的邀请界面
 */
public class MyInvitationActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d34-my-invite-list");
        setTitle("我的邀请");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void xxxx(Object o) {

        }
    }
}
