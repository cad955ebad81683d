/*
 * Shows a single book's details page in a web view. The page's libraryList call opens the book
 * list screen on top of this one without passing the message along.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 图书详情
 */
public class LibraryDetailsActivity extends BaseHtmlActivity {
    @Override
    public void rightOnClick() {
    }

    @Override
    public void callBack(Object params) {
    }

    public class JsApi {
        @JavascriptInterface
        public void libraryList(Object msg) {
            go(LibraryListActivity.class);
        }
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-library-details");
        setTitle("图书详情");
    }

    @Override
    public void setHandler() {
    }
}
