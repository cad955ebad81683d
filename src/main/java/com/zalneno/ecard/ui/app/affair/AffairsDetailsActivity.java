/*
 * Loads the page "d31-affairs-details" into the inherited web view with the title 详情, after
 * registering a JsApi object whose xxx method the page's script can call.
 */
package com.zalneno.ecard.ui.app.affair;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class AffairsDetailsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d31-affairs-details");
        setTitle("详情");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi
    {
        @JavascriptInterface
        public void xxx( Object msg){

        }
    }
}
