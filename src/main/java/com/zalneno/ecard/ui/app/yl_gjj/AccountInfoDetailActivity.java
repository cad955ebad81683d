/*
 * Loads the account-info-detail page under its own title; the registered JsApi has no methods, so
 * the page cannot call back into this screen.
 */
package com.zalneno.ecard.ui.app.yl_gjj;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 公积金账户信息明细
 */

public class AccountInfoDetailActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("account-info-detail");
        setTitle("公积金账户信息");
    }

    @Override
    public void callBack(Object obj) {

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
