/*
 * Shows the merchant entry notice page in the WebView and lets it move on to the business
 * information page.
 */
package com.zalneno.ecard.ui.app.shopargee;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ShopArgeeActivity extends BaseHtmlActivity {
    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d35-notice-entry");

        setTitle("商家入驻");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goAddShop(Object o){
            // finish() only schedules the close, so go still launches ShopBusinessActivity;
            // pressing back there does not return to this page.
            finish();
            go(ShopBusinessActivity.class);
        }
    }
}
