/*
 * Loads the czzg-jfxx page for payment information queries; it registers an empty JsApi and every
 * hook it overrides has an empty body.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 缴费信息查询
 */

public class CzzgJfxxActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("czzg-jfxx");
        setTitle("缴费信息查询");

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
