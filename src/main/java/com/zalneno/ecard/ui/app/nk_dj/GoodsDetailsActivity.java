/*
 * Hosts the goods detail page, with bridge calls to open the shop, the cart and order
 * confirmation, and to dial a phone number given by the page. Like the list page, it uses the tag
 * counter to refresh the page on every resume after the first.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.Utils;

public class GoodsDetailsActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-goods-details");
        setTitle("商品详情");
    }

    @Override
    public void rightOnClick() {

    }

    private int tag = 0;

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
        public void shop(Object o) {
            go(ShopInfoActivity.class);
        }

        @JavascriptInterface
        public void toCart(Object o) {
            go(CarListActivity.class);
        }

        @JavascriptInterface
        public void goGenerateOrder(Object o) {
            go(GenerateOrderActivity.class);
        }

        @JavascriptInterface
        public void tel(Object o) {
            // The page's argument is used directly as the number to dial.
            Utils.callPhone(activity,o.toString());
        }

    }
}
