/*
 * Shows the trade-record list page. When its script calls gotoJs with a trade, that value opens
 * TradeRecordDetailActivity, which hands it back to the details page.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class TradeRecordListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("trade-list");
        setTitle("交易记录");
    }

    public class JsApi {

        /**
         * The value is passed on exactly as the bridge delivers it, and the detail screen casts it
         * to String.
         */
        @JavascriptInterface
        public void gotoJs(Object obj) {
            // obj is the trade the detail screen reads as its "tradeListVO" extra.
            GotoUtil.gotoActivity(activity, TradeRecordDetailActivity.class, "tradeListVO", obj);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }
}
