/*
 * Hosts the reset-password1-new page for resetting the password, with a JsApi bridge whose only
 * method closes the screen.
 */
package com.zalneno.ecard.ui.app.common;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 重置密码
 */
public class ResetPassword1Activity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new ResetPassword1Activity.JsApi(), null);
        loadUrl("reset-password1-new");
        setTitle("重置密码");
    }

    public class JsApi {
        /**
         * setPhone ignores its argument and finishes, returning to LoginApActivity when opened
         * from its reset link.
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
