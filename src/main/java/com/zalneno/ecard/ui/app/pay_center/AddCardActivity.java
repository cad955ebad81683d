/*
 * Shows the "d8-add-card" page; when the page calls saveClose, the activity reports RESULT_OK and
 * closes.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class AddCardActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d8-add-card");
        setTitle("新增银行卡");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {
        @JavascriptInterface
        public void saveClose(Object data) {
            // setResult must come before finish so a caller that started this screen for a result
            // receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void rightOnClick() {

    }
}
