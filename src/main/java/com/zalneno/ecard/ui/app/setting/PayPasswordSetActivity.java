/*
 * Shows the page for setting a pay password, opened from PayPasswordVerifyActivity; its JsApi
 * offers only setPhone, which does nothing, and setHandler and callBack are overridden empty.
 */
package com.zalneno.ecard.ui.app.setting;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PayPasswordSetActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pay-password-set");
        setTitle("设置支付密码");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        @JavascriptInterface
        public void setPhone(Object obj) {
        }
    }
}
