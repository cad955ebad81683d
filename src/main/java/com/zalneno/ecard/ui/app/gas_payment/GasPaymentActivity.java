/*
 * Shows the gas payment page and, through the JsApi object registered before loading, lets the
 * page open the terminal location screen.
 */
package com.zalneno.ecard.ui.app.gas_payment;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class GasPaymentActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d32-ranqi-1");
        setTitle("燃气缴费");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

        /**
         * The argument is ignored; any call simply opens the next screen.
         */
        @JavascriptInterface
        public void goNatural(Object data) {
            go(LocationOfNatural.class);
        }
    }

}
