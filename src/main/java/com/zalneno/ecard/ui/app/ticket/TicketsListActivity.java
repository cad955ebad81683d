/*
 * Shows the tickets-list page, with right title-bar text that opens MyTicketListActivity. Its
 * bridge lets the page move on to TicketsList2Activity, and the value the page passes is not used.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 活动门票选择
 */

public class TicketsListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("tickets-list");
        this.setTitle("活动门票选择");
        this.setRightText("我的门票");
    }

    @Override
    public void rightOnClick() {
        //点击前往我的门票
        go(MyTicketListActivity.class);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        //前往门票列表
        @JavascriptInterface
        public void goTicketsList2(Object data) {
            go(TicketsList2Activity.class);
        }


    }
}
