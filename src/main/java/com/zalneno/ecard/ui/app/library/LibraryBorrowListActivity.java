/*
 * Shows the borrowing list page with an online payment label set in the title bar. Both the
 * title-bar click and the page's overduePay script call open the overdue fee payment screen.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;

/**
 * @Description 借阅信息列表
 */
public class LibraryBorrowListActivity extends BaseHtmlActivity {
    @Override
    public void rightOnClick() {
        // Same destination as the overduePay script call, so the title-bar button and the page
        // link lead to one screen.
        go(LibraryOverduePayActivity.class);
    }

    @Override
    public void callBack(Object params) {
    }

    public class JsApi {
        @JavascriptInterface
        public void overduePay(Object msg) {
            go(LibraryOverduePayActivity.class);
        }
    }

    @Override
    protected void loadHtml() {
        // Reads back the UrlVO that LibraryBorrowIndexActivity stored in the intent under the key
        // "UrlVO".
        UrlVO data = (UrlVO) getIntent().getSerializableExtra("UrlVO");
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-library-borrow-list");
        setTitle("借阅信息");
        setRightText("在线付费");
    }

    @Override
    public void setHandler() {
    }
}
