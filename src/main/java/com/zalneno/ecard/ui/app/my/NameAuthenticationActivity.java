/*
 * Shows the "name-authentication" web page and lets its scripts open three screens:
 * BlackMemberActivity, UnboundActivity and, through goAmendIDCard, CertificationActivity.
 */
package com.zalneno.ecard.ui.app.my;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 实名认证
 */
public class NameAuthenticationActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("name-authentication");
        setTitle("实名认证");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goBlackMember(Object obj) {
            go(BlackMemberActivity.class);
        }

        /**
         * Unlike the other two hooks, this one finishes the screen, so going back from
         * UnboundActivity does not return here.
         */
        @JavascriptInterface
        public void goUnbound(Object obj) {
            go(UnboundActivity.class);
            finish();
        }

        @JavascriptInterface
        public void goAmendIDCard(Object obj) {
            go(CertificationActivity.class);
        }
    }


}
