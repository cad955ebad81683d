/*
 * Shows the Yangling introduction web page inside the shared HTML activity and lets the page's
 * script open native screens. One handler opens the video list. The other three open a detail web
 * view, each with a fixed title, at an address that the script supplies.
 */
package com.zalneno.ecard.ui.app.charm_yangling;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class CharYangLingActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        // The bridge is registered before loadUrl, so the page can reach these handlers as soon as
        // it loads.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-charm-yangling");
        setTitle("魅力杨凌");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void videoList(Object data) {
            go(VideoListActivity.class);
        }

        @JavascriptInterface
        public void ylIntroduction(Object data) {
            // 杨凌简介
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("杨凌简介", data.toString()));
        }

        @JavascriptInterface
        public void ylScenicSpots(Object data) {
            // 杨凌景点
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("杨凌景点", data.toString()));
        }

        @JavascriptInterface
        public void goEnterYL(Object data) {
            // 走进杨凌
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("走进杨凌", data.toString()));
        }
    }
}
