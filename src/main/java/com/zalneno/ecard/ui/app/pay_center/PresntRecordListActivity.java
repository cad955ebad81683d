/*
 * Shows the withdrawal-record list page, and its one script call, processForward, opens the
 * progress screen.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PresntRecordListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("presntRecordList");
        setTitle("提现记录列表");
    }


    public class JsApi {

        @JavascriptInterface
        public void processForward(Object obj) {
            // go is given only the class, so no data about the tapped record is passed here.
            go(ProcessForwardActivity.class);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }
}
