/*
 * Hosts the order confirmation page. Choosing a delivery address opens SelectAddressActivity for
 * REQUEST_CODE, and an OK result makes the page call refreshAddress. Every resume after the first
 * makes it call refreshDeliveryTime, so returning from address selection triggers both calls.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class GenerateOrderActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-generate-order");
        setTitle("确认订单");
    }

    @Override
    public void callBack(Object o) {

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Stays 0 until the first resume; after that each resume refreshes the delivery time.
     */
    private int tag = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (tag > 0) {
            callJsMethod("refreshDeliveryTime");
        }
        tag++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The page reloads the address itself; nothing is read from the returned Intent.
            callJsMethod("refreshAddress");
        }
    }

    public class JsApi {

        @JavascriptInterface
        public void selectDeliveryAddress(Object o) {
            GotoUtil.gotoForResultActivity(activity, SelectAddressActivity.class, REQUEST_CODE);
        }

        @JavascriptInterface
        public void goPaymentOrder(Object o) {
            go(DjPaymentOrderActivity.class);
        }

    }

    public static final int REQUEST_CODE = 100;
}
