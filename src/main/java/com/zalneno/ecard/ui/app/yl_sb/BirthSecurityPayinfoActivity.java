/*
 * Loads the birth-security-payinfo page that lists maternity payments; JsApi is registered but
 * empty, so the page cannot open further screens.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 生育保险-生育缴纳
 */
public class BirthSecurityPayinfoActivity extends BaseHtmlActivity {
    @Override protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("birth-security-payinfo");
        setTitle("生育缴纳");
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
