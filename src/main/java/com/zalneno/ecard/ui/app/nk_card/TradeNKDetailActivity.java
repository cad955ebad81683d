/*
 * Shows transaction details as a web page. The right-hand button asks the page to run its myDemand
 * function, the JsApi exposes no methods, and the handler and callback hooks are empty.
 */
package com.zalneno.ecard.ui.app.nk_card;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 交易明细界面
 */
public class TradeNKDetailActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("trade-nk-details");
        setTitle("实体卡交易明细");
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
    }
}
