/*
 * Shows a merchant's abnormal-order detail page in the WebView. JsApi is registered before the
 * page loads, and its one call opens YcOrderingTrackingDetailActivity. The argument the page
 * passes is not used.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 商户的异常详情
 */

public class ShopYiChangDetailActivity extends BaseHtmlActivity {


    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-abnormal-order-details");

        setTitle("详情");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void abnormalOrderTracking(Object o) {
            go(YcOrderingTrackingDetailActivity.class);
        }
    }
}
