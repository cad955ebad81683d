/*
 * Loads the find-password2 web page for resetting the login password; its JsApi bridge object
 * declares no methods, so the page cannot call back into native code.
 */
package com.zalneno.ecard.ui.app.common;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 找回密码2
 */
public class FindPassword2Activity extends BaseHtmlActivity {

    @Override
    public void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("find-password2");
        setTitle("重置登录密码");
    }

    public class JsApi {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
