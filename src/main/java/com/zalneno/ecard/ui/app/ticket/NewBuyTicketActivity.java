/*
 * Hosts the online ticket-buying page. From it the user adds a ticket buyer in
 * AddBuyTicketNumberActivity, started for a result with REQUEST_CODE 100, goes on to
 * PaymentOrderActivity, or verifies the pay password. The page is refreshed on any activity result
 * and on each resume after the first.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

/**
 * 在线购票
 */
public class NewBuyTicketActivity extends BaseHtmlActivity {
    //控制刷新标记
    private int tag = 0;
    public static final int REQUEST_CODE = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d39-online-buyticktes");
        setTitle("在线购票");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every result code, so cancelling the add-buyer screen reloads too; onResume,
        // which follows, refreshes again since tag is above 0 by then.
        callJsMethod("refresh");
    }

    @Override
    protected void onResume() {
        super.onResume();

        //通知web页面刷新
        if (tag > 0) {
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
         * 新增购票人
         *
         * @param obj
         */
        @JavascriptInterface
        public void addBuyTicktesNumber(Object obj) {
            // AddBuyTicketNumberActivity ends with RESULT_OK from its closeAddPage call, which
            // lands in onActivityResult here.
            GotoUtil.gotoForResultActivity(NewBuyTicketActivity.this.activity, AddBuyTicketNumberActivity.class, REQUEST_CODE);

        }

        @JavascriptInterface
        public void goPayOrderTickets(Object obj) {
            GotoUtil.gotoActivity(NewBuyTicketActivity.this.activity, PaymentOrderActivity.class);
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
