/*
 * Shows the deposit recharge page. Its one bridge call opens the electronic wallet screen and
 * ignores the argument the page sends.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.pay_center.EWalletActivity;

public class BikeRechargeActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d6-recharge");
        setTitle("保证金充值");

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        // 充值
        @JavascriptInterface
        public void eWallet(Object content) {
            go(EWalletActivity.class);
        }
    }
}
