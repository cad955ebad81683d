/*
 * Hosts the "payment-order" page reached from BuyTicketActivity and NewBuyTicketActivity. It
 * bridges the page to the pay-password check, pay-password setup, e-wallet top-up and
 * QueryResultActivity. Each resume after the first refreshes the page, so changes made on those
 * screens appear.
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
public class PaymentOrderActivity extends BaseHtmlActivity {

    //控制刷新标记
    private int tag = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("payment-order");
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
            // tag is 0 on the resume that follows creation, so refresh starts only from the second
            // resume, for example back from EWalletActivity.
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
            // Finishing before opening the result takes this order screen off the back stack, so
            // going back from QueryResultActivity does not return here.
            finish();
            GotoUtil.gotoActivity(PaymentOrderActivity.this.activity, QueryResultActivity.class);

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
