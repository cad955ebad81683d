/*
 * Shows the book search page of the catalogue. Its libraryList call opens the book list screen
 * without passing on what the page sent, and both title-bar hooks are left empty.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 馆藏查询--图书搜索
 */
public class LibrarySearchActivity extends BaseHtmlActivity {

    public class JsApi {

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

        loadUrl("d25-library-search");
        setTitle("图书搜索");
    }

    @Override
    public void setHandler() {
    }
}
