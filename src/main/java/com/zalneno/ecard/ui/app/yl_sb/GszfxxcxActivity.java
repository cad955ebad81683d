/*
 * Loads the industrial-injury-treatment page for injury payment details and is opened by the hub's
 * goGszfxxcx; JsApi is empty, so the page has no callbacks.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 工伤支付信息
 */
public class GszfxxcxActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("industrial-injury-treatment");
        setTitle("工伤支付信息");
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
