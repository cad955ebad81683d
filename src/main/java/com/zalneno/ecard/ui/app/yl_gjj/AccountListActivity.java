/*
 * Loads the account-list page of fund entries; its JsApi is empty and every override does nothing,
 * so the screen only displays the page.
 */
package com.zalneno.ecard.ui.app.yl_gjj;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 公积金明细
 */

public class AccountListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("account-list");
        setTitle("公积金明细");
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
