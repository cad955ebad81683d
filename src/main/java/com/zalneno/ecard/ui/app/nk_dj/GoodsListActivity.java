/*
 * Hosts the shop's goods list page, whose bridge opens shop info, goods details, the cart or order
 * confirmation without passing any arguments on.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class GoodsListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-goods-list");
        setTitle("店铺");
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Resume counter: the first resume sees 0 and skips the refresh. Each later resume, for
     * example after coming back from the cart, calls the page's refresh.
     */
    private int tag  = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (tag > 0) {
            callJsMethod("refresh");
        }
        tag++;
    }

    public class JsApi {

        @JavascriptInterface
        public void shopInfo(Object o) {
            go(ShopInfoActivity.class);
        }

        @JavascriptInterface
        public void goodsDetails(Object o) {
            go(GoodsDetailsActivity.class);
        }

        @JavascriptInterface
        public void toCart(Object o) {
            go(CarListActivity.class);
        }

        @JavascriptInterface
        public void toGenerateOrder(Object o) {
            go(GenerateOrderActivity.class);
        }


    }
}
