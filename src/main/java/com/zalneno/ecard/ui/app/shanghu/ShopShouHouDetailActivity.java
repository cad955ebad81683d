/*
 * Shows a merchant's after-sale detail page in the WebView and lets the page call back into native
 * code. loadHtml registers JsApi before loading the page, so its calls work from the start. JsApi
 * either opens the original order tracking page or closes this one, and ignores the argument the
 * page sends.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 商户的售后详情
 */

public class ShopShouHouDetailActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-after-sale-details");

        setTitle("详情");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void originalOrderTracking(Object o) {
            go(OriginalOrderingTrackingDetailActivity.class);
        }

        @JavascriptInterface
        public void closePage(Object o){
            finish();
        }
    }
}
