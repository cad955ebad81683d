/*
 * Shows the user's order list web page and lets its script open shop, order detail, after-sale,
 * stock-out and payment screens. Only the order detail screen is opened for result. When it
 * returns RESULT_OK, the page is told to refresh.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class MyOrderListActivity extends BaseHtmlActivity{

    public static final int REQUEST_CODE = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-my-order");
        setTitle("我的订单");
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object info) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent switchData) {
        super.onActivityResult(requestCode, resultCode, switchData);
        // MyOrderDetailActivity returns RESULT_OK after a refund or when its page calls
        // refreshOrderList; requestCode is not checked.
        if (resultCode == Activity.RESULT_OK){
            callJsMethod("refresh");
        }
    }

    public class JsApi {
        @JavascriptInterface
        public void goShopDetail(Object obj){
            go(GoodsListActivity.class);
        }

        @JavascriptInterface
        public void goOrderDetail(Object obj){
            // The other bridge methods use go and report nothing back; this one waits for a
            // result.
            GotoUtil.gotoForResultActivity(activity, MyOrderDetailActivity.class, REQUEST_CODE);
        }

        @JavascriptInterface
        public void goAfterSaleDetail(Object obj){
            go(OrderAfterSaleDetailActivity.class);
        }

        @JavascriptInterface
        public void goStockOutDetail(Object obj){
            go(OrderStockOutDetailActivity.class);
        }

        @JavascriptInterface
        public void goPaymentOrder(Object obj){
            go(DjPaymentOrderActivity.class);
        }

    }
}
