/*
 * Lists news in the "news-list" web page. Each item the page reports through gotoJs opens in
 * WebViewDetailActivity, titled 新闻详情.
 */
package com.zalneno.ecard.ui.app.index;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 @description: 新闻资讯列表
 */
public class NewsListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("news-list");
        setTitle("新闻资讯列表");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi{
        @JavascriptInterface
        public void gotoJs(Object obj){
            // The page's argument is passed as text in the UrlVO's second slot. A null argument
            // throws a NullPointerException, and nothing opens.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class,"UrlVO",new UrlVO("新闻详情",obj.toString()));
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void setHandler() {

    }
}
