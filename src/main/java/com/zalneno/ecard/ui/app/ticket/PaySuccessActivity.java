/*
 * Shows the "pay-success" page titled 充值结果. Its one native call leads the user on to
 * TradeRecordListActivity for the transaction history.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.pay_center.TradeRecordListActivity;

/**
 * 充值成功
 */
public class PaySuccessActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pay-success");
        setTitle("充值结果");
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
         * 交易记录
         *
         * @param obj
         */
        @JavascriptInterface
        public void myPayRecordList(Object obj) {
            // The page's argument is not read; the call always opens the same record list.
            go(TradeRecordListActivity.class);
        }


    }
}
