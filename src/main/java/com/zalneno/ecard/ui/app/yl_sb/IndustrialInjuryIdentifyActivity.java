/*
 * Loads the industrial-injury-identify page for injury assessment and is reached through the hub's
 * goIndustrialInjuryIdentify; its JsApi is empty and every hook does nothing.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 工伤鉴定
 */
public class IndustrialInjuryIdentifyActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("industrial-injury-identify");
        setTitle("工伤鉴定");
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

    public class JsApi{

    }
}
