/*
 * Shows the pay password change page; when the page asks for a password reset,
 * PayPasswordVerifyActivity opens and this screen is finished, so it does not stay open behind the
 * verification step.
 */
package com.zalneno.ecard.ui.app.setting;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PayPasswordAmendActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pay-password-amend");

        setTitle("修改支付密码");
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
        public void resetPassword(Object obj) {
            go(PayPasswordVerifyActivity.class);
            finish();
        }
    }
}
