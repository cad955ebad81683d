/*
 * Loads the page named account-loan1 for loan details; the registered JsApi has no methods, and
 * the handler, callback and right-button hooks are empty.
 */
package com.zalneno.ecard.ui.app.yl_gjj;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 贷款明细
 */

public class AccountLoanActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("account-loan1");
        setTitle("贷款明细");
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
