/*
 * Shows the library entry rules page. Its details call splits the message at the first | into a
 * label and an address and opens them in WebViewDetailActivity under the key "UrlVO".
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * @Description 入馆须知
 */
public class LibraryNoticeActivity extends BaseHtmlActivity {
    public class JsApi {
        @JavascriptInterface
        public void details(Object msg) {
            // Needs text on both sides of the first |; for "Rules" alone, split returns a single
            // element and there is no msgstr[1].
            String[] msgstr = msg.toString().split("\\|");
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO(msgstr[0], msgstr[1]));
        }

    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void callBack(Object params) {
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-library-notice");
        setTitle("入馆须知");
    }

    @Override
    public void setHandler() {
    }
}
