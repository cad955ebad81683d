/*
 * Serves as the library home page: the web page calls one JsApi method per menu entry, and each
 * opens the matching screen on top of this one. Six entries start a fixed activity with no data.
 * ebookH5 instead carries its own label and address and opens them in WebViewDetailActivity.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * @Description 图书借阅--首页
 */
public class LibraryIndexActivity extends BaseHtmlActivity {
    public class JsApi {

        @JavascriptInterface
        public void bookSearch(Object msg) {    //馆藏查询
            go(LibraryClassifyActivity.class);
        }

        @JavascriptInterface
        public void ebookCode(Object msg) {    //电子图书码
            go(LibraryEBookCodeActivity.class);
        }

        @JavascriptInterface
        public void ebookCard(Object msg) {    //电子图书卡
            go(LibraryEBookCardActivity.class);
        }

        @JavascriptInterface
        public void borrowInfo(Object msg) {    //借阅信息
            go(LibraryBorrowIndexActivity.class);
        }

        @JavascriptInterface
        public void ebookH5(Object msg) {    //参数格式: 标题|地址
            // The pipe is escaped because split takes a regular expression, where a bare | would
            // split between every character. The input needs text after the first |: "Guide|page"
            // gives ["Guide", "page"], but "Guide|" gives one element because split drops trailing
            // empty strings.
            String[] msgstr = msg.toString().split("\\|");
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO(msgstr[0], msgstr[1]));
        }

        @JavascriptInterface
        public void libraryIntroduce(Object msg) {    //馆情介绍
            go(LibraryIntroduceActivity.class);
        }

        @JavascriptInterface
        public void libraryNotice(Object msg) {  //入馆须知
            go(LibraryNoticeActivity.class);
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

        loadUrl("d25-library-index");
        setTitle("图书借阅");
    }

    @Override
    public void setHandler() {
    }
}
