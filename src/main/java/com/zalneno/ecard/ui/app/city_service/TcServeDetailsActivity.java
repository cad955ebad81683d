/*
 * Shows the city-service details web page and gives its script native actions: open the publish
 * screen, open a consult detail with the data the page passes, place a phone call, and share
 * through WeChat. loadHtml registers two bridge objects, one with a null name and an IndexJsApi
 * under "index", then loads the page and sets the title.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.talk.ConsultDetailActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.toolkit.WxShareUtil;

/**
 * 同城服务-详情
 */
public class TcServeDetailsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        // Both bridge objects are registered before loadUrl, so the page finds them when it loads.
        webView.addJavascriptObject(new JsApi(), null);
        webView.addJavascriptObject(new IndexJsApi(this), "index");
        loadUrl("d33-tc-serve-details");

        setTitle("详情");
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
         * 去发布
         *
         * @param object
         */
        @JavascriptInterface
        public void goUpdate(Object object) {
            // The argument from the page is ignored; the publish screen always opens empty.
            GotoUtil.gotoActivity(activity, TcIsSueInfoActivity.class);
        }

        /**
         * 去咨询
         *
         * @param object
         */
        @JavascriptInterface
        public void goTalkView(Object object) {
            // The page's argument is passed on unchanged as the "data" extra, so
            // ConsultDetailActivity gets whatever text the script sent; a null argument throws
            // NullPointerException here.
            GotoUtil.gotoActivity(activity, ConsultDetailActivity.class, "data", object.toString());
        }

        /**
         * 评论
         *
         * @param object
         */
        @JavascriptInterface
        public void goCommentView(Object object) {
        }

        /**
         * 打电话
         */
        @JavascriptInterface
        public void callPhone(Object object) {
            // The argument's string form is used as the number to call.
            Utils.callPhone(activity, object.toString());
        }



        /**
         * 分享
         * 点击分享按钮，跳转地址内的内容，利用微信分享
         */
        @JavascriptInterface
        public void shareApp( Object object) {
            // Expects "title|text|url|imgUrl|tag". Fewer than five fields throws
            // ArrayIndexOutOfBoundsException; trailing empty fields are kept, so "a|b|c|d|" shares
            // with an empty tag.
            String[] str = object.toString().split("\\|", -1);
            String title = str[0];
            String text = str[1];
            String url = str[2];
            String imgUrl = str[3];
            String tag = str[4];
            WxShareUtil.share(activity, title, text, url, imgUrl, tag);
        }


    }
}
