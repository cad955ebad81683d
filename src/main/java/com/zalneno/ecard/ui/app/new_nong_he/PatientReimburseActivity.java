/*
 * Loads one web page with a fixed title and registers a JsApi bridge that has no methods. The
 * handler, right-button and callback hooks are all empty, so the page runs without native help.
 */
package com.zalneno.ecard.ui.app.new_nong_he;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 门诊报销界面
 */
public class PatientReimburseActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-outpatient-reimbursement");
        setTitle("门诊报销");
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
