/*
 * Shows the abnormal order tracking page in the WebView under the title 订单跟踪详情. Its JsApi exposes
 * one call, aaaa, which opens ShopArgeeActivity and ignores its argument. JsApi is registered
 * before loadUrl, so the page can use it at once.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.shopargee.ShopArgeeActivity;

/**
 * 订单跟踪详情
 */

public class YcOrderingTrackingDetailActivity extends BaseHtmlActivity {
    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-abnormal-order-tracking");

        setTitle("订单跟踪详情");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void aaaa(Object o) {
            go(ShopArgeeActivity.class);
        }
    }
}
