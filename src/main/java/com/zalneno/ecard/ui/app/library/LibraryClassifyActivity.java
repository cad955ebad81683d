/*
 * Shows the category search page of the library catalogue. Its script can open either the book
 * search screen or the book list screen, and the title-bar hooks do nothing.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 馆藏查询--分类检索
 */
public class LibraryClassifyActivity extends BaseHtmlActivity {
    public class JsApi {
        @JavascriptInterface
        public void searchBook(Object msg) {
            // Neither call passes the message on, so the next screen starts with no data from this
            // page.
            go(LibrarySearchActivity.class);
        }

        @JavascriptInterface
        public void libraryList(Object msg) {
            go(LibraryListActivity.class);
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

        loadUrl("d25-library-classify");
        setTitle("馆藏查询");
    }

    @Override
    public void setHandler() {
    }
}
