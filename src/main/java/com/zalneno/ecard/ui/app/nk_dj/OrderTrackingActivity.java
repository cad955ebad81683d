/*
 * Shows the order tracking web page and attaches a bridge object that exposes no methods to its
 * script.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class OrderTrackingActivity extends BaseHtmlActivity{

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-order-tracking");
        setTitle("订单跟踪");
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object info) {

    }

    public class JsApi {

    }
}
