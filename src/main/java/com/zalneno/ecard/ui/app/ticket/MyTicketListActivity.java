/*
 * Shows the ticket list page; its JsApi can open the details screen or pass this same class to go.
 * A RESULT_OK coming back from a screen started for a result asks the page to refresh.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 我的门票列表
 */
public class MyTicketListActivity extends BaseHtmlActivity {

    public static final int REQUEST_CODE = 100;
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("my-ticket-list");
        setTitle("我的门票列表");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked; any RESULT_OK return reloads the list, and other result
        // codes change nothing.
        switch (resultCode) {
            case RESULT_OK:
                callJsMethod("refresh");
                break;
            default:
                break;
        }
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }


    public class JsApi {


        /**
         * 我的门票
         *
         * @param obj
         */
        @JavascriptInterface
        public void goMyTicketList(Object obj) {
            // Passes this activity's own class to go; the argument from the page is not read.
            go(MyTicketListActivity.class);
        }


        /**
         * 我的门票详情
         *
         * @param obj
         */
        @JavascriptInterface
        public void goMyTicketDetails(Object obj) {
            go(MyTicketDetailsActivity.class);
        }

    }

}
