/*
 * Shows the electronic book code page with a usage guide label in the title bar. The guide and the
 * borrowing agreement both open in WebViewDetailActivity, each passed as a UrlVO under the key
 * "UrlVO".
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * @Description 电子图书--电子图书码
 */

public class LibraryEBookCodeActivity extends BaseHtmlActivity {
    public class JsApi {
        @JavascriptInterface
        public void agreement(Object msg) {//借阅协议
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("借阅协议", msg.toString()));
        }
    }

    @Override
    public void rightOnClick() {
        // The second value is the address URL.getUrl returns for getUseRuleH5, with the text "1"
        // appended to its end.
        GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO",
                new UrlVO("使用说明", URL.getUrl(activity, URL.getUseRuleH5) + "1"));
    }

    @Override
    public void callBack(Object params) {
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-library-ebook-code");
        setTitle("电子图书");
        setRightText("使用说明");
    }

    @Override
    public void setHandler() {
    }
}
