/*
 * Shows a transaction query page. When the page calls goTradeNKList, the native transaction list
 * screen opens. The handler, right-button and callback hooks are empty.
 */
package com.zalneno.ecard.ui.app.nk_card;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 交易记录查询界面
 */
public class TradeNKQueryActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("trade-nk-query");
        setTitle("交易记录查询");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goTradeNKList(Object o) {
            // The argument is ignored, so any query values entered on the page are not carried to
            // the list screen by this call.
            GotoUtil.gotoActivity(activity, TradeNKListActivity.class);
        }
    }
}
