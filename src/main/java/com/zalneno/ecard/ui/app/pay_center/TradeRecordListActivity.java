package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * Trade record list page. gotoJs opens the detail screen.
 */
public class TradeRecordListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("trade-list");
        setTitle("交易记录");
    }

    public class JsApi {

        @JavascriptInterface
        public void gotoJs(Object obj) {
            // obj is not passed on, so the detail screen gets nothing from this call.
            go(TradeRecordDetailActivity.class);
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
