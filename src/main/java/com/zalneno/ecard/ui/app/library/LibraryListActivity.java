/*
 * Shows the book list page in a web view. Its details call opens the book details screen, which
 * can in turn open another book list through its own libraryList call.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 图书列表
 */
public class LibraryListActivity extends BaseHtmlActivity {
    @Override
    public void callBack(Object params) {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {
        @JavascriptInterface
        public void details(Object msg) {
            go(LibraryDetailsActivity.class);
        }

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-library-list");
        setTitle("图书列表");
    }

    @Override
    public void setHandler() {
    }
}
