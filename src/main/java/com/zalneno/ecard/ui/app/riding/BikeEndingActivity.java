/*
 * Shows the ride-ended page and lets it open the electronic wallet screen for recharging. The
 * argument the page sends is not used.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.pay_center.EWalletActivity;

public class BikeEndingActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d6-ride-ending");
        setTitle("骑行结束");

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        // 去充值
        @JavascriptInterface
        public void eWallet(Object content) {
            go(EWalletActivity.class);
        }
    }
}
