/*
 * Shows the natural gas terminal location page; its bridge object is registered like the other
 * screens' but exposes no methods of its own, so the page cannot navigate from here.
 */
package com.zalneno.ecard.ui.app.gas_payment;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 天然气终端设备位置
 */
public class LocationOfNatural extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d32-ranqi-2");
        setTitle("天然气终端设备位置");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

    }

}
