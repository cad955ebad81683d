/*
 * Hosts the logistics-choice web page and gives it a bridge whose only call closes the screen with
 * RESULT_OK, which LogisticsQueryActivity treats as a cue to refresh its page.
 */
package com.zalneno.ecard.ui.app.logistics;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 物流选择
 */
public class LogisticsChoiceActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("logistics-choice");
        setTitle("物流选择");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object result) {

    }

    public class JsApi {

        @JavascriptInterface
        public void saveClose(Object msg) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
