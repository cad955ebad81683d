/*
 * Shows the "all-icons" web page titled 全部应用. Before the page loads, it exposes a local JsApi with
 * a null namespace and an IndexJsApi built on this activity under "index", so the page's scripts
 * can call into both.
 */
package com.zalneno.ecard.ui.app.index;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * title:全部应用
 */
public class AllIconsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        webView.addJavascriptObject(new IndexJsApi(activity), "index");

        loadUrl("all-icons");
        setTitle("全部应用");
    }

    public class JsApi {
        @JavascriptInterface
        public void gotoJs(Object json) {

        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }
}
