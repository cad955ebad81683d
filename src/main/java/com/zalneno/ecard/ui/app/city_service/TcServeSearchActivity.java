/*
 * Shows the city-service search web page, titled "杨凌圈". Its bridge only opens the details page and
 * shares through WeChat, and the right-hand button does nothing here.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.WxShareUtil;

/**
 * 同城服务搜索
 */
public class TcServeSearchActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-serve-search");
        setTitle("杨凌圈");

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        /**
         * 详情
         *
         * @param object
         */
        @JavascriptInterface
        public void goDetails(Object object) {
            // The argument is ignored; the details page opens with no item passed to it.
            GotoUtil.gotoActivity(activity, TcServeDetailsActivity.class);
        }


        /**
         * 分享
         * 点击分享按钮，跳转地址内的内容，利用微信分享
         */
        @JavascriptInterface
        public void shareApp(Object object) {
            // split without a limit drops trailing empty fields, so a share string whose tag is
            // empty, like "a|b|c|d|", has four elements and str[4] throws
            // ArrayIndexOutOfBoundsException.
            String[] str = object.toString().split("\\|");
            String title = str[0];
            String text = str[1];
            String url = str[2];
            String imgUrl = str[3];
            String tag = str[4];
            WxShareUtil.share(activity, title, text, url, imgUrl, tag);
        }


    }
}
