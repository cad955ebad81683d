/*
 * Recharge page reached from NfcCardActivity. It loads "e-wallet1", sends the UrlVO extra's title
 * and url to the page's getCardNo, and waits for the page to call gotoPay. gotoPay turns the
 * page's JSON into a PayVO with source type 3 and routes it by payment type.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.PayVO;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.wxapi.WXPayEntryActivity;

public class EWallet1Activity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("e-wallet1");
        setTitle("电子农科城卡充值");
        setRightText("充值记录");
        UrlVO urlVO = (UrlVO) getIntent().getSerializableExtra("UrlVO");
        callJsMethod("getCardNo", new String[]{urlVO.getTitle(), urlVO.getUrl()});
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {

        @JavascriptInterface
        public void gotoPay(Object data) {
            dismissDialog();
            PayVO payVO = JSON.parseObject(data.toString(), PayVO.class);
            payVO.setSourceType(3);
            // Example: paymentType "0" or "1" goes to WXPayEntryActivity; "2", null or any other
            // value goes to CashierDeskActivity. Either way the PayVO is passed under the "PayVO"
            // extra.
            if ("0".equals(payVO.getPaymentType())
                    || "1".equals(payVO.getPaymentType())) {
                GotoUtil.gotoActivity(EWallet1Activity.this, WXPayEntryActivity.class, "PayVO", payVO);
            } else {
                GotoUtil.gotoActivity(EWallet1Activity.this, CashierDeskActivity.class, "PayVO", payVO);
            }
        }
    }

    @Override
    public void rightOnClick() {
        go(NfcCardPayListActivity.class);
    }

}
