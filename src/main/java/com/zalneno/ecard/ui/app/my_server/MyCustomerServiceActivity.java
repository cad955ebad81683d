/*
 * Shows a customer-service web page whose JsApi lets the page open a detail web view, the WeChat
 * QR screen or the feedback screen, or start a phone call. The right-hand button asks the page to
 * run its own staffService function.
 */
package com.zalneno.ecard.ui.app.my_server;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * 我的客服界面
 */
public class MyCustomerServiceActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d30-my-server");
        setTitle("我的客服");
        setRightText("人工客服");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {
        callJsMethod("staffService");
    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void problemDetails(Object o) {
            // The argument is split on a literal "|"; the first two parts become the two UrlVO
            // values. For example, "A|B" gives UrlVO("A", "B"), and any text after a second "|" is
            // dropped.
            String[] arr = o.toString().split("\\|");
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO(arr[0], arr[1]));
        }

        @JavascriptInterface
        public void wxQRcode(Object o) {
            go(WxQRcodeActivity.class);
        }

        @JavascriptInterface
        public void feedback(Object o) {
            go(FeedbackActivity.class);
        }

        @JavascriptInterface
        public void callPhone(Object o) {
            // The page's argument text is passed as the phone number.
            Utils.callPhone(activity, o.toString());
        }
    }
}
