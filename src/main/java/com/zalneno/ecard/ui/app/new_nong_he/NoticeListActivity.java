/*
 * Shows a notice list as a web page. Tapping an item makes the page call goDetails, which opens
 * the shared detail web view. The other hooks are empty.
 */
package com.zalneno.ecard.ui.app.new_nong_he;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * 通知公告列表界面
 */
public class NoticeListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-notice-list");
        setTitle("通知公告列表");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goDetails(Object o) {
            // The page's argument text becomes the second UrlVO value, paired with a fixed first
            // value, so every notice detail gets the same heading.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("通知公告详情", o.toString()));
        }
    }
}
