/*
 * Shows the trade-details page and returns the trade passed in by TradeRecordListActivity when the
 * page's script calls getTradeListVO.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class TradeRecordDetailActivity extends BaseHtmlActivity {

    String tradeListVO = "";

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("trade-details");
        setTitle("交易明细");

        // The cast expects the extra to be a String, and with no extra the field becomes null,
        // replacing the empty default.
        tradeListVO = (String) getIntent().getSerializableExtra("tradeListVO");

    }

    public class JsApi {

        @JavascriptInterface
        public String getTradeListVO(Object obj) {
            return tradeListVO;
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
