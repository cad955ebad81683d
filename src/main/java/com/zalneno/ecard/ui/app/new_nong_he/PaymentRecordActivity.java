/*
 * Displays a single web page under a fixed title. The registered JsApi exposes nothing, and the
 * handler, right-button and callback overrides are empty, so all behaviour lives in the page.
 */
package com.zalneno.ecard.ui.app.new_nong_he;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 缴费记录界面
 */
public class PaymentRecordActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-payment-record");
        setTitle("缴费记录");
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

    }
}
