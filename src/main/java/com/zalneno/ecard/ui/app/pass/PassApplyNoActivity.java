/*
 * Shows the "pass-apply-no" page. Its single bridge call, goPassApplyEdit, finishes this activity
 * and then passes EditCommitActivity to go, so this screen closes as the edit screen is requested.
 */
package com.zalneno.ecard.ui.app.pass;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PassApplyNoActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pass-apply-no");
        setTitle("通行证");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goPassApplyEdit(Object data) {
            finish();
            go(EditCommitActivity.class);
        }
    }

    @Override
    public void rightOnClick() {

    }

}
