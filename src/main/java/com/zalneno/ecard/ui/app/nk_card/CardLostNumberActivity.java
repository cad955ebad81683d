/*
 * Shows a web page for reporting a card lost by card number, under a fixed title. Its JsApi bridge
 * has no methods and every hook override is empty.
 */
package com.zalneno.ecard.ui.app.nk_card;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 实体卡挂失（卡号挂失）界面
 */
public class CardLostNumberActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("card-lost-number");
        setTitle("挂失");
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
