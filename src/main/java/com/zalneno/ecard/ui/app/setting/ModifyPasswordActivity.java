/*
 * Shows the password change web page; when the page reports success by calling close, the screen
 * is finished, and the title-bar button does nothing.
 */
package com.zalneno.ecard.ui.app.setting;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ModifyPasswordActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("modify-password-new");

        setTitle("修改密码");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void close(Object obj) {
            /**修改成功*/
            finish();
        }
    }
}
