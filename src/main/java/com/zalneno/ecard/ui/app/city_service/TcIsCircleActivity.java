/*
 * Shows the user's circle web page and routes its buttons to native screens: my posts, my
 * comments, my collection, and a chat. Each time the activity resumes it asks the page to refresh,
 * so the page reruns its refresh after any of those screens closes.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.talk.ConsultDetailActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 *我的圈子
 */

public class TcIsCircleActivity extends BaseHtmlActivity {
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-cricle-list");
        setTitle("我的圈子");
    }

    @Override
    public void callBack(Object data) {

    }

    @Override
    public void rightOnClick() {

    }
    @Override
    public void setHandler() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first show, so refresh can be called before the page has finished
        // loading.
        callJsMethod("refresh");
    }

    public class JsApi {
        @JavascriptInterface
        public void mypublish(Object data) {
            //我的发布
            GotoUtil.gotoActivity(activity, TcMyIssueListActivity.class);
        }

        @JavascriptInterface
        public void mypinglun(Object data) {
            //评论
            GotoUtil.gotoActivity(activity, TcIsCommentActivity.class);

        }

        @JavascriptInterface
        public void mycollect(Object data) {
            //我的收藏
            GotoUtil.gotoActivity(activity, TcMyCollectActivity.class);
        }

        @JavascriptInterface
        public void goTalkView(Object data) {
            //聊天
            GotoUtil.gotoActivity(activity, ConsultDetailActivity.class,"data",data.toString());
        }
    }
}
