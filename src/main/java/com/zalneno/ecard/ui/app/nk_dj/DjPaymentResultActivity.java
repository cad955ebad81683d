/*
 * Hosts the payment result page; its single bridge call finishes this screen and opens the order
 * list.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class DjPaymentResultActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-payment-result");
        setTitle("支付结果");
    }

    @Override
    public void callBack(Object o) {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goMyOrderList(Object object) {
            // finish only schedules the close, so the go call after it still runs and opens the
            // order list.
            DjPaymentResultActivity.this.finish();
            go(MyOrderListActivity.class);
        }
    }
}
