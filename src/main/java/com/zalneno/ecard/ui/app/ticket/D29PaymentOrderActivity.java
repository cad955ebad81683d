/*
 * Hosts the "d29-payment-order" page and lets it reach the native screens a payment may need:
 * pay-password check, pay-password setup, e-wallet top-up and the D29 query result. The page
 * refreshes on each resume after the first, so a password set or a top-up made on those screens
 * shows when the user comes back.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.pay_center.EWalletActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordSetActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

/**
 * 支付订单
 */
public class D29PaymentOrderActivity extends BaseHtmlActivity {

    //控制刷新标记
    private int tag = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d29-payment-order");
        setTitle("支付订单");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        //通知web页面刷新
        if (tag > 0) {
            // On the first resume tag is still 0, so only the increment runs; from the second
            // resume on, for example back from EWalletActivity, refresh is called.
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
         * 查询结果
         *
         * @param obj
         */
        @JavascriptInterface
        public void goQueryResult(Object obj) {
            // This screen is not finished before the result opens, so going back from
            // D29QueryResultActivity lands here again; PaymentOrderActivity finishes itself at
            // this point instead.
            GotoUtil.gotoActivity(D29PaymentOrderActivity.this.activity, D29QueryResultActivity.class);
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
        /**
         * 设置支付密码
         *
         * @param obj
         */
        @JavascriptInterface
        public void setPayPasswordVerify(Object obj) {
            go(PayPasswordSetActivity.class);
        }

        /**
         * 充值
         *
         * @param obj
         */
        @JavascriptInterface
        public void goEWallet(Object obj) {
            go(EWalletActivity.class);
        }

    }
}
