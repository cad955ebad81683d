/*
 * Shows the "d39-ngh-paysuccess" page after a ticket payment. The page can open MyTicketActivity
 * or go back home, which closes this screen and the ticket screens that led to it.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.ActivityTaskManager;

/**
 * 支付成功
 */
public class QueryResultActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d39-ngh-paysuccess");
        setTitle("支付成功");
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
         * 我的门票
         *
         * @param obj
         */
        @JavascriptInterface
        public void goMyTicket(Object obj) {
            go(MyTicketActivity.class);
        }

        /**
         * 返回首页
         *
         * @param obj
         */

        @JavascriptInterface
        public void goBackHome(Object obj) {
            // Closes itself, then asks ActivityTaskManager to close, by class,
            // NewBuyTicketActivity, ChooseTicketActivity and EnterTicketActivity, the screens
            // opened on the way here.
            finish();
            ActivityTaskManager.getInstance().closeActivity(NewBuyTicketActivity.class);
            ActivityTaskManager.getInstance().closeActivity(ChooseTicketActivity.class);
            ActivityTaskManager.getInstance().closeActivity(EnterTicketActivity.class);
        }


    }
}
