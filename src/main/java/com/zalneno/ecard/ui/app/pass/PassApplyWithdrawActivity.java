/*
 * Shows the "pass-apply-withdraw" page. goPassApplyEdit finishes this activity and passes
 * EditCommitActivity to go, while EditCommitActivity's goPassApplyWithdraw names this class the
 * same way.
 */
package com.zalneno.ecard.ui.app.pass;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PassApplyWithdrawActivity extends BaseHtmlActivity {


    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pass-apply-withdraw");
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
