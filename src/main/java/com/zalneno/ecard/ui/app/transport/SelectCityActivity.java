/*
 * Shows the select-city page and ends when the page calls saveClose, which reports RESULT_OK to
 * the screen that started it.
 */
package com.zalneno.ecard.ui.app.transport;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 选择城市
 */

public class SelectCityActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("select-city");
        this.setTitle("选择城市");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        //保存并关闭
        @JavascriptInterface
        public void saveClose(Object data) {
            // Only the result code is set, with no intent data, so the caller learns that a choice
            // was saved but not which city; PassengerTransportActivity responds by refreshing its
            // page.
            setResult(RESULT_OK);
            finish();
        }
    }
}
