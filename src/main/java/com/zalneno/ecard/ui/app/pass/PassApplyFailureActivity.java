/*
 * Shows the "pass-apply-failure" page with a title and registers an empty JsApi, so the page has
 * no calls back into this activity.
 */
package com.zalneno.ecard.ui.app.pass;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PassApplyFailureActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pass-apply-failure");
        setTitle("通行证");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {

    }

    @Override
    public void rightOnClick() {

    }

}
