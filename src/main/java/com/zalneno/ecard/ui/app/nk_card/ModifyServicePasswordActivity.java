/*
 * Loads a web page for changing the service password under a fixed title. Its JsApi is empty, so
 * the page calls no native code, and every hook does nothing.
 */
package com.zalneno.ecard.ui.app.nk_card;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 修改服务密码界面
 */
public class ModifyServicePasswordActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("modify-service-password");
        setTitle("修改服务密码");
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
