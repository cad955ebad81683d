/*
 * Hosts the "buy-ticket" web page; its JsApi lets the page move on to the payment-order screen or
 * the pay-password check. Each resume after the first asks the page to refresh, so data changed on
 * those screens is shown.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

/**
 * 购买门票
 */
public class BuyTicketActivity extends BaseHtmlActivity {

    //控制刷新标记
    private int tag = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("buy-ticket");
        setTitle("购买门票");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        //通知web页面刷新
        if (tag > 0) {
            // tag counts resumes: the first resume, right after creation, sees 0 and only
            // increments it, so the page is not refreshed on open; every later return refreshes
            // it.
            callJsMethod("refresh");
        }
        tag++;
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }


    public class JsApi {


        /**
         * 支付订单
         *
         * @param obj
         */
        @JavascriptInterface
        public void goPaymentOrder(Object obj) {
            // No finish() is called here, so this screen stays beneath the payment order, unlike
            // PaymentOrderActivity.goQueryResult, which finishes first.
            GotoUtil.gotoActivity(BuyTicketActivity.this.activity, PaymentOrderActivity.class);

        }

        /**
         * 支付密码验证
         *
         * @param obj
         */
        @JavascriptInterface
        public void payPasswordVerification(Object obj) {
            go(PayPasswordVerifyActivity.class);
        }

    }
}
