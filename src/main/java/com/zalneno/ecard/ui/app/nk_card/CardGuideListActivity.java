/*
 * Shows a card guide list as a web page. The right-hand button asks the page to run myDemand, and
 * the page's goDetails call opens the shared detail web view.
 */
package com.zalneno.ecard.ui.app.nk_card;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * 卡指南列表界面
 */
public class CardGuideListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("card-guide-list");
        setTitle("卡业务指南");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {
        // Only triggers the page's own myDemand function; any result stays inside the page.
        callJsMethod("myDemand");
    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goDetails(Object o) {
            // The argument text from the page becomes the second UrlVO value, with a fixed first
            // value for every guide item.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("卡业务指南", o.toString()));
        }
    }
}
