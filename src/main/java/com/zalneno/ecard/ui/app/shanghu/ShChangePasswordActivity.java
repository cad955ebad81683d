/*
 * Hosts the merchant password-change web page titled "修改密码". Its single native hook, closePage,
 * finishes the screen without setting a result, so a caller started for a result sees it as
 * cancelled.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 商户中心
 *
 */
public class ShChangePasswordActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-modify-password");
        setTitle("修改密码");
    }


    public class JsApi {

        @JavascriptInterface
        public void closePage(Object obj) {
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
