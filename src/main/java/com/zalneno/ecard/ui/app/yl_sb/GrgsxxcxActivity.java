/*
 * Loads the industrial-injury-cognizance page under the injury information title; its JsApi has no
 * methods and every override is empty.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 工伤信息
 */
public class GrgsxxcxActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("industrial-injury-cognizance");
        setTitle("工伤信息");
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
