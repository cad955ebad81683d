/*
 * Shows the city-service home web page and forwards the title of the UrlVO it was started with
 * into the page through the script function CodeResult. The bridge lets the page open details,
 * banner web pages, collections, the user's posts, publishing rules, publishing, certification and
 * WeChat sharing, while the right-hand "搜索" text leads to search. Publishing is the only screen
 * started for a result, with request code 100. onActivityResult asks the page to refresh on any
 * RESULT_OK, without checking the request code.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.WxShareUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;

/**
 * 同城服务-首页
 */
public class TcServeIndexActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-serve-index");
        // The activity must be started with a serializable "UrlVO" extra; without one urlVO is
        // null and getTitle throws NullPointerException.
        UrlVO urlVO = (UrlVO) getIntent().getSerializableExtra("UrlVO");
        callJsMethod("CodeResult", new String[]{urlVO.getTitle()});
        setTitle("杨凌圈");
        setRightText("搜索");

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {
        go(TcServeSearchActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any screen returning RESULT_OK triggers the refresh, not only the publish screen started
        // with code 100.
        if (resultCode == RESULT_OK) {
            callJsMethod("refresh");

        }
    }

    public class JsApi {

        /**
         * 详情
         *
         * @param object
         */
        @JavascriptInterface
        public void goDetails(Object object) {
            // The argument is ignored, so the details page opens with no item passed to it.
            GotoUtil.gotoActivity(activity, TcServeDetailsActivity.class);
        }

        /**
         * 详情
         *
         * @param object
         */
        @JavascriptInterface
        public void goBannerDetails(Object object) {
            // Needs at least two non-empty "|"-separated fields; split without a limit drops
            // trailing empty strings, so "a|" gives one element and strings[1] throws
            // ArrayIndexOutOfBoundsException. Fields after the second are ignored.
            String[] strings = object.toString().split("\\|");
            UrlVO urlVO = new UrlVO(strings[0], strings[1]);
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", urlVO);
        }


        /**
         * 我的收藏
         *
         * @param object
         */
        @JavascriptInterface
        public void goMyCollect(Object object) {
            GotoUtil.gotoActivity(activity, TcMyCollectActivity.class);
        }


        /**
         * 我的发布
         *
         * @param object
         */
        @JavascriptInterface
        public void goMyissue(Object object) {
            GotoUtil.gotoActivity(activity, TcIsCircleActivity.class);
        }

        /**
         * 发布规则
         *
         * @param object
         */
        @JavascriptInterface
        public void goPublishRule(Object object) {
            GotoUtil.gotoActivity(activity, TcPublishRuleActivity.class);
        }

        /**
         * 发布
         *
         * @param object
         */
        @JavascriptInterface
        public void goIssueInfo(Object object) {
            // Code 100 is not checked on return; onActivityResult only looks at resultCode.
            GotoUtil.gotoForResultActivity(activity, TcIsSueInfoActivity.class, 100);
        }

        /**
         * 认证
         */
        @JavascriptInterface
        public void certification(Object object) {
            GotoUtil.gotoActivity(activity, CertificationActivity.class);
        }

        /**
         * 分享
         * 点击分享按钮，跳转地址内的内容，利用微信分享
         */
        @JavascriptInterface
        public void shareApp(Object object) {
            // Expects "title|text|url|imgUrl|tag". Unlike the details page, split here has no
            // limit, so trailing empty fields are dropped: "a|b|c|d|" with an empty tag yields
            // four elements and str[4] throws ArrayIndexOutOfBoundsException.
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
