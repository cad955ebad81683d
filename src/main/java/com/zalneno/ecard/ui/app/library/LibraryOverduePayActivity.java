/*
 * Shows the overdue fee page. Its overduePayMoney call opens the cashier screen, which closes this
 * screen by class when it moves on to the payment result.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 逾期费用支付
 */
public class LibraryOverduePayActivity extends BaseHtmlActivity {
    public class JsApi {
        @JavascriptInterface
        public void overduePayMoney(Object msg) {
            go(LibraryPaymentOrderActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void callBack(Object params) {
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-library-overdue-pay");
        setTitle("逾期费用支付");
    }

    @Override
    public void setHandler() {
    }
}
