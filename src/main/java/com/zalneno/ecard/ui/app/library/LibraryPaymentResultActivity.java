/*
 * Shows the payment result page. Its goMyLibraryOverPay call opens a new overdue fee screen, since
 * the cashier closed the earlier one before coming here.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 支付结果
 */
public class LibraryPaymentResultActivity extends BaseHtmlActivity {

    public class JsApi {

        @JavascriptInterface
        public void goMyLibraryOverPay(Object msg) {
            go(LibraryOverduePayActivity.class);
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

        loadUrl("d25-library-overpay-result");
        setTitle("支付结果");
    }

    @Override
    public void setHandler() {
    }
}
