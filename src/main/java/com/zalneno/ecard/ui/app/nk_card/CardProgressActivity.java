/*
 * Shows a card-progress web page. Its goDetails bridge method opens the native progress detail
 * screen, and the handler, right-button and callback hooks are empty.
 */
package com.zalneno.ecard.ui.app.nk_card;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 办卡进度界面
 */
public class CardProgressActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("card-progress");
        setTitle("办卡进度");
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
            // The argument is ignored, so every item leads to the same detail screen and no data
            // from the page is passed on.
            GotoUtil.gotoActivity(activity,CardProgressDetailActivity.class);
        }
    }
}
