/*
 * Shows the transport-result page, which is opened by PassengerTransportActivity.transportResult.
 * Its JsApi has no methods, so the registered bridge gives the page no native actions.
 */
package com.zalneno.ecard.ui.app.transport;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 汽车客运结果界面
 */
public class TransportResultActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("transport-result");
        this.setTitle("长途客运--汽车客运");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

    }
}
