/*
 * Hosts the "my-wallet" page and maps its bridge calls to other screens by passing a class to go:
 * recharge, withdrawal, pay password check and frozen amounts. The header's right button stores
 * tradeType "3" and then passes TradeRecordListActivity to go. onResume asks the page to refresh
 * on every resume after the first.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

public class MyWalletActivity extends BaseHtmlActivity {

    public static final int REQUEST_CODE = 100;

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("my-wallet");
        setTitle("我的钱包");
        setRightText("交易记录");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {
        @JavascriptInterface
        public void gotoPayJs(Object data) {
            go(EWalletActivity.class);
        }

        @JavascriptInterface
        public void putForward(Object data) {
            go(PutForwardActivity.class);
        }

        @JavascriptInterface
        public void payPasswordVerification(Object data) {
            go(PayPasswordVerifyActivity.class);
        }

        @JavascriptInterface
        public void freezingList(Object data) {
            go(FreezingListActivity.class);
        }

        @JavascriptInterface
        public void gotoTradeListJs(Object data) {

        }
    }

    @Override
    public void rightOnClick() {
        setVal("tradeType", "3");
        go(TradeRecordListActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private int tag = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: the first onResume sees tag 0 and skips refresh, then tag becomes 1; every later
        // onResume sees tag above 0 and calls refresh.
        if (tag > 0) {
            callJsMethod("refresh");
        }
        tag++;
    }

}
