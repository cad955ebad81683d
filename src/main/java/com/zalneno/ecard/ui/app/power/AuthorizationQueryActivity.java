/*
 * Shows the authorization query web page under its title. The bridge object it registers declares
 * no methods, so the page gets no native calls through it.
 */
package com.zalneno.ecard.ui.app.power;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class AuthorizationQueryActivity extends BaseHtmlActivity {

    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("authorizationQuery");
        setTitle("授权查询");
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
