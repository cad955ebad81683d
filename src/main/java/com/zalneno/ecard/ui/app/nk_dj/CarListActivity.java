/*
 * Hosts the shopping cart page. Its bridge lets the page open order confirmation, goods details or
 * shop info, each started with go and without passing on any data from the page.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class CarListActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        // Registered before loading so the page's scripts can call JsApi.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-shops-carlist");
        setTitle("购物车");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {

        @JavascriptInterface
        public void goGenerateOrder(Object o) {
            go(GenerateOrderActivity.class);
        }

        @JavascriptInterface
        public void productDetails(Object o) {
            go(GoodsDetailsActivity.class);
        }

        @JavascriptInterface
        public void shopsDetails(Object o) {
            go(ShopInfoActivity.class);
        }

    }
}
