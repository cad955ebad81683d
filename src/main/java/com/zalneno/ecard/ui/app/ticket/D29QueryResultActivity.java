/*
 * Shows the "d29-query-result" page titled 查询结果, whose only native call leads on to the ticket
 * list in MyTicketListActivity.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 查询结果
 */
public class D29QueryResultActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d29-query-result");
        setTitle("查询结果");
    }

    @Override
    public void callBack(Object obj) {

    }


    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }


    public class JsApi {

        /**
         * 我的门票列表
         *
         * @param obj
         */
        @JavascriptInterface
        public void goMyTicketList(Object obj) {
            // The page's argument is not read; every call leads to the same list screen.
            go(MyTicketListActivity.class);
        }


    }
}
