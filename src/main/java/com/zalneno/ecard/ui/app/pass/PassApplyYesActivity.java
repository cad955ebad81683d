/*
 * Shows the "pass-apply-yes" page with a title and registers an empty JsApi, so the page calls
 * nothing back.
 */
package com.zalneno.ecard.ui.app.pass;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PassApplyYesActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pass-apply-yes");
        setTitle("通行证");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {}

    @Override
    public void rightOnClick() {

    }

}
