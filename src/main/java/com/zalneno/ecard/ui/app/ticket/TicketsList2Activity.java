/*
 * Shows the tickets-list2 page and exposes one bridge method, goPaymentOrder, which opens
 * D29PaymentOrderActivity. The data argument from the page is ignored, so the payment screen gets
 * nothing from this call.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 活动门票选择
 */

public class TicketsList2Activity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("tickets-list2");
        this.setTitle("活动门票选择");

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
            go(D29PaymentOrderActivity.class);
        }

    }
}
