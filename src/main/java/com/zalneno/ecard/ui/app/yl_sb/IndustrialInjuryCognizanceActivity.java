/*
 * Loads the industrial-injury-cognizance page under the injury recognition title; GrgsxxcxActivity
 * loads the same page, and the empty JsApi gives it no callbacks.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 认定工伤
 */

public class IndustrialInjuryCognizanceActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("industrial-injury-cognizance");
        setTitle("工伤认定");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

    }
}
