/*
 * Hosts the ticket-type choice page, with a right-hand "我的门票" text that opens MyTicketActivity and
 * a JsApi call that moves on to NewBuyTicketActivity. Unlike the tag-guarded screens, it asks the
 * page to refresh on every resume, the first one included.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 门票购买类型选择
 */
public class ChooseTicketActivity extends BaseHtmlActivity {

    public static final int REQUEST_CODE = 100;


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("choose-ticket");
        setTitle("购票类型选择");
        setRightText("我的门票");


    }

    @Override
    public void callBack(Object obj) {

    }


    public class JsApi {

        /**
         * 选择门票类型
         *
         * @param obj
         */
        @JavascriptInterface
        public void goBuyTicket(Object obj) {
            GotoUtil.gotoActivity(ChooseTicketActivity.this.activity, NewBuyTicketActivity.class);

        }


    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {
        go(MyTicketActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no first-resume guard, refresh also runs right after the page is first loaded.
        callJsMethod("refresh");

    }
}
