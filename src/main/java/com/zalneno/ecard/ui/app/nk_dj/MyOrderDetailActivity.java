/*
 * Shows the order detail web page and gives its script a bridge that opens the tracking, payment
 * and refund screens and dials a phone number. When a started screen comes back with RESULT_OK, or
 * when the script calls refreshOrderList, this screen sets its own result to RESULT_OK.
 * MyOrderListActivity then refreshes its list on return.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.Utils;

public class MyOrderDetailActivity extends BaseHtmlActivity{

    public static final int REQUEST_CODE = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-order-details");
        setTitle("订单详情");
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
        // requestCode is not checked, so any screen that returns RESULT_OK makes the page refresh
        // and marks this screen's result.
        if (resultCode == Activity.RESULT_OK){
            callJsMethod("refresh");
            setResult(Activity.RESULT_OK);
        }
    }

    public class JsApi {
        @JavascriptInterface
        public void goOrderTrade(Object obj){
            go(OrderTrackingActivity.class);
        }

        @JavascriptInterface
        public void goPaymentOrder(Object obj){
            go(DjPaymentOrderActivity.class);
        }

        @JavascriptInterface
        public void callPhone(Object obj){
            // Nothing is dialled for null, or for a value whose text is empty per
            // StringUtil.isStrEmpty.
            if (obj != null){
                String phone = obj.toString();
                if (!StringUtil.isStrEmpty(obj.toString())){
                    Utils.callPhone(activity, phone);
                }
            }
        }

        @JavascriptInterface
        public void refreshOrderList(Object obj){
            setResult(Activity.RESULT_OK);
        }

        @JavascriptInterface
        public void goApplyAfterSale(Object obj){
            // Opened for result so that a finished refund can refresh this page through
            // onActivityResult.
            GotoUtil.gotoForResultActivity(activity, ApplyRefundActivity.class, REQUEST_CODE);
        }
    }
}
