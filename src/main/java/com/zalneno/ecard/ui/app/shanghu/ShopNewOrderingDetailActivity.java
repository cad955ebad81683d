/*
 * Hosts the new-order detail web page titled "详情". Its JsApi opens FenPeiNumberActivity for a
 * result, opens order tracking, dials a number the page supplies, and closes with RESULT_OK.
 * Because onResume asks the page to refresh, returning from any child screen lets the page reload
 * its data.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.Utils;

import java.util.Objects;

public class ShopNewOrderingDetailActivity extends BaseHtmlActivity {

    /**
     * Identifies the request sent to FenPeiNumberActivity when its result comes back.
     */
    public static final int REQUEST_CODE = 100;

    @Override
    public void callBack(Object obj) {
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-new-order-details");
        setTitle("详情");
    }

    @Override
    public void setHandler() {
    }

    public class JsApi {

        @JavascriptInterface
        public void fenpeiNumber(Object obj) {
            GotoUtil.gotoForResultActivity(ShopNewOrderingDetailActivity.this, FenPeiNumberActivity.class, REQUEST_CODE);
        }

        @JavascriptInterface
        public void goOrderTrade(Object obj) {
            go(YcOrderingTrackingDetailActivity.class);
        }

        @JavascriptInterface
        public void callPhone(Object obj) {
            Utils.callPhone(Objects.requireNonNull(ShopNewOrderingDetailActivity.this), obj.toString());
        }

        @JavascriptInterface
        public void closePage(Object obj) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, including the first showing and the return
        // from FenPeiNumberActivity.
        callJsMethod("refresh");

    }
}
