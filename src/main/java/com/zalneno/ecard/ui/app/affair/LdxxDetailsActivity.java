/*
 * Loads the "d31-affairs-ldxx-details" page, reached from the index page's ldxxDetails call, under
 * the fixed title 领导信息详情, and registers a JsApi object that offers the page setTitleJs.
 */
package com.zalneno.ecard.ui.app.affair;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class LdxxDetailsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-affairs-ldxx-details");
        setTitle("领导信息详情");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void setTitleJs(Object title) {
        }
    }
}
