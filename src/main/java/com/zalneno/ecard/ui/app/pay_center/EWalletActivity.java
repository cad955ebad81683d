/*
 * Loads the "e-wallet" recharge page. When the page calls gotoPay, its JSON becomes a PayVO with
 * source type 1 and is always sent to WXPayEntryActivity. myPayRecordList stores tradeType "1"
 * before passing TradeRecordListActivity to go.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.PayVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.wxapi.WXPayEntryActivity;

public class EWalletActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("e-wallet");
        setTitle("电子农科城卡充值");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {

        @JavascriptInterface
        public void gotoPay(Object data) {
            dismissDialog();
            PayVO payVO = JSON.parseObject(data.toString(), PayVO.class);
            payVO.setSourceType(1);
            GotoUtil.gotoActivity(EWalletActivity.this, WXPayEntryActivity.class, "PayVO", payVO);
        }

        @JavascriptInterface
        public void myPayRecordList(Object data) {
            // setVal runs first so the value is stored before go; MyWalletActivity stores "3"
            // under the same key for its header button.
            setVal("tradeType", "1");
            go(TradeRecordListActivity.class);
        }
    }

    @Override
    public void rightOnClick() {

    }

}
