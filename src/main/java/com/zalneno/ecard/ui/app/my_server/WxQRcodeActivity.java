/*
 * Shows a web page with a fixed title. Its JsApi bridge has no methods, so the page cannot call
 * back into native code, and every hook override is empty.
 */
package com.zalneno.ecard.ui.app.my_server;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 微信二维码界面
 */
public class WxQRcodeActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d30-wx-QRcode");
        setTitle("客服微信");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

    }

    @Override
    public void callBack(Object o) {

    }
}
