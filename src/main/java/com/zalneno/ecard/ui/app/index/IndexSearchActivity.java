/*
 * Shows the "d30-index-search" global search page. When the page calls goDetails, it opens a
 * WebViewDetailActivity titled 详情 with the text the page passed.
 */
package com.zalneno.ecard.ui.app.index;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class IndexSearchActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        webView.addJavascriptObject(new IndexJsApi(activity), "index");

        loadUrl("d30-index-search");
        setTitle("全局搜索");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void goDetails(Object info) {
            // info.toString() becomes the UrlVO's second value unchanged. A null info throws
            // before any navigation happens.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("详情",info.toString()));
        }
    }
}
