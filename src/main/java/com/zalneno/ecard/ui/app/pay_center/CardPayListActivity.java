/*
 * Loads the "card-pay-list" record page with its title and a bridge whose details method takes no
 * action; the header button does nothing.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class CardPayListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("card-pay-list");
        setTitle("充值记录");
    }

    public class JsApi {
        @JavascriptInterface
        public void details(Object data) {

        }
    }

    @Override
    public void rightOnClick() {

    }
}
