/*
 * Loads the income-expenses page for income and spending queries; the empty JsApi and empty hooks
 * mean the screen only displays the page.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 收支信息查询
 */
public class IncomeExpensesActivity extends BaseHtmlActivity {

    @Override protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("income-expenses");
        setTitle("收支信息查询");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override public void rightOnClick() {

    }

    @Override public void setHandler() {

    }

    public class JsApi {

    }
}
