/*
 * Shows a transaction list as a web page. The right-hand button runs the page's myDemand function,
 * and goDetails from the page opens the native transaction detail screen.
 */
package com.zalneno.ecard.ui.app.nk_card;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 交易列表界面
 */
public class TradeNKListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("trade-nk-list");
        setTitle("实体卡交易列表");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {
        callJsMethod("myDemand");
    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goDetails(Object o) {
            // The argument is ignored, so the detail screen opens without learning which
            // transaction was picked.
            GotoUtil.gotoActivity(activity,TradeNKDetailActivity.class);
        }
    }
}
