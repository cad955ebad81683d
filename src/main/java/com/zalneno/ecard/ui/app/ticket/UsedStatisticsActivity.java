/*
 * Shows the used-statistics page, which is reached from ScanTicketActivity.usedStatistics. Its
 * single bridge method opens PaymentOrderActivity and ignores the page's argument. The empty
 * overrides mean the right title-bar action and callbacks do nothing here.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 核销统计
 */

public class UsedStatisticsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("used-statistics");
        this.setTitle("电子票核销统计");

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        //前往支付订单
        @JavascriptInterface
        public void goPaymentOrder(Object data) {
            go(PaymentOrderActivity.class);
        }

    }
}
