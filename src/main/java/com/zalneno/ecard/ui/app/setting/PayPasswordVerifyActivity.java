/*
 * Shows the pay password verification page; when the page calls resetPassword,
 * PayPasswordSetActivity opens and this screen finishes, carrying on from
 * PayPasswordAmendActivity. The title-bar button, handler and callback hooks are left empty.
 */
package com.zalneno.ecard.ui.app.setting;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PayPasswordVerifyActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pay-password-verification");

        setTitle("支付密码设置验证");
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
            /**跳转设置支付*/
            go(PayPasswordSetActivity.class);
            finish();
        }
    }
}
