/*
 * Hosts the find-password1-new web page for recovering the login password, and registers a JsApi
 * bridge object so the page can close this screen.
 */
package com.zalneno.ecard.ui.app.common;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 找回密码1
 */
public class FindPassword1Activity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("find-password1-new");
        setTitle("找回登录密码");
    }

    public class JsApi {
        /**
         * setPhone ignores its argument and simply finishes, returning to whichever screen opened
         * password recovery.
         */
        @JavascriptInterface
        public void setPhone(Object msg){
            finish();
        }
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
