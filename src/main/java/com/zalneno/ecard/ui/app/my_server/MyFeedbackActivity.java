/*
 * Shows the user's feedback list as a web page. Its JsApi opens a detail web view for an item the
 * page picks, and the right-button and callback hooks are empty.
 */
package com.zalneno.ecard.ui.app.my_server;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * 我的反馈界面
 */
public class MyFeedbackActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d8-my-feedback");
        setTitle("我的反馈");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void problemDetails(Object o) {
            // Same format as the customer-service page: "A|B" becomes UrlVO("A", "B"), with the
            // parts split on a literal "|".
            String[] arr = o.toString().split("\\|");
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO(arr[0], arr[1]));
        }
    }

    @Override
    public void callBack(Object o) {

    }
}
