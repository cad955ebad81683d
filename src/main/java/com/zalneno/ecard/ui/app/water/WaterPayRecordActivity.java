/*
 * Shows the d12-water-pay-record list, with bridge methods that open a payment's details or the
 * payment form. onActivityResult asks the page to refresh whenever a screen returns RESULT_OK.
 */
package com.zalneno.ecard.ui.app.water;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 缴费记录
 */
public class WaterPayRecordActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d12-water-pay-record");
        this.setTitle("缴费记录");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        //缴费详情
        @JavascriptInterface
        public void tradeDetails(Object data) {
            // The page's argument is not passed on, so WaterTradeDetailsActivity receives nothing
            // about the chosen payment from this call.
            go(WaterTradeDetailsActivity.class);
        }

        //水费缴纳
        @JavascriptInterface
        public void waterPay(Object data) {
            go(WaterPayActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK that comes back refreshes the page.
        if (resultCode == RESULT_OK) {
            callJsMethod("refresh");
        }
    }


}
