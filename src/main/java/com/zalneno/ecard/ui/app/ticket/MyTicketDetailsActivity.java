/*
 * Shows one ticket's details in the "my-ticket-details" page. The page's saveClose call closes the
 * screen and passes its argument as text to CustomDialog.nativeDialogFinish.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.CustomDialog;

/**
 * 我的门票详情
 */
public class MyTicketDetailsActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("my-ticket-details");
        setTitle("我的门票");
    }

    @Override
    public void callBack(Object obj) {

    }


    public class JsApi {

        /**
         * 我的门票
         *
         * @param obj
         */
        @JavascriptInterface
        public void saveClose(Object obj) {
            // finish() only schedules the close, so the activity reference is still usable for the
            // dialog call that follows.
            finish();

            CustomDialog.nativeDialogFinish(MyTicketDetailsActivity.this.activity, obj.toString());
        }

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

}
