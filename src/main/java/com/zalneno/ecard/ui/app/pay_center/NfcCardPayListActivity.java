/*
 * Loads the "recharge_record" page, which the header buttons of NfcCardActivity,
 * NfcCardNextActivity and EWallet1Activity pass to go; its details bridge call takes no action.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class NfcCardPayListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("recharge_record");
        setTitle("充值记录");
    }

    public class JsApi {
        @JavascriptInterface
        public void details(Object data) {

        }
    }

    @Override
    public void rightOnClick() {

    }

}
