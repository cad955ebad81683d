/*
 * Shows the riding service hours page under its title and registers a bridge for it.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class BikeServiceTimeActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {
        // The bridge's errorReturn takes the page's argument and does nothing with it.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d6-unlock-service-time");
        setTitle("骑行服务时间");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        // 异常反馈
        @JavascriptInterface
        public void errorReturn(Object content) {
        }
    }
}
