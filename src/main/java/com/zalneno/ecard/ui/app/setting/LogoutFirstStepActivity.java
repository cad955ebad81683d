/*
 * Shows the first step of account deletion as a web page; when the page calls goLogoutTwoStep, the
 * second step opens and this page stays open underneath until LogoutTwoStepActivity closes it.
 */
package com.zalneno.ecard.ui.app.setting;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class LogoutFirstStepActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-logout-first-step");

        setTitle("注销账号");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goLogoutTwoStep(Object obj) {
            /**跳转注销账号第二步*/
            go(LogoutTwoStepActivity.class);
        }
    }
}
