/*
 * Shows the web page loaded as "nk-card" and lets its script open three native screens: WeChat
 * payment with details parsed from the page, the card pay list, and a recharge notice page. The
 * bridge object is registered before loadUrl so it exists by the time the page runs.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.PayVO;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.wxapi.WXPayEntryActivity;

public class NkCardActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("nk-card");
        setTitle("农科城卡充值");

    }

    public class JsApi {

        @JavascriptInterface
        public void gotoPay(Object obj) {
            dismissDialog();

            // The text form of obj is read as JSON into PayVO, and that object travels under the
            // "PayVO" extra key.
            PayVO payVO = JSON.parseObject(obj.toString(), PayVO.class);
            GotoUtil.gotoActivity(NkCardActivity.this, WXPayEntryActivity.class, "PayVO", payVO);
        }

        @JavascriptInterface
        public void cardPayList(Object obj) {
            go(CardPayListActivity.class);
        }

        @JavascriptInterface
        public void rechargeNotice(Object obj) {
            // The page's text is paired with the fixed notice title in a UrlVO for the detail
            // screen.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("充值须知", obj.toString()));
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
