/*
 * Shows the d12-water-trade-details page, reached from the payment record list; the empty JsApi
 * gives the page no native actions.
 */
package com.zalneno.ecard.ui.app.water;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 缴费详情
 */
public class WaterTradeDetailsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d12-water-trade-details");
        this.setTitle("缴费详情");

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

    }
}
