/*
 * Shows the pickup-timeout web page titled 取车超时, with a JsApi whose eWallet method does nothing
 * when the page calls it.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class BikeTimeOutActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d6-unlock-time-out");

        setTitle("取车超时");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void eWallet(Object obj) {

        }
    }
}
