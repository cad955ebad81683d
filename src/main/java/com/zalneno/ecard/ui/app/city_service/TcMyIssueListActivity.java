/*
 * Lists the user's own posts in a web page. It opens a post's details or its returned details for
 * a result, and it asks the page to refresh whenever either screen comes back with RESULT_OK.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 *我的发布列表
 */

public class TcMyIssueListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-myissue-list");
        setTitle("我的发布");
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

    public class JsApi {
        @JavascriptInterface
        public void myissueDetails(Object data) {
            //我的发布-详情
            GotoUtil.gotoForResultActivity(activity, TcMyissueDetailsActivity.class,101);
        }

        @JavascriptInterface
        public void myissueBackDetails(Object data) {
            //我的发布-退回
            GotoUtil.gotoForResultActivity(activity, TcBackDetailsDetailsActivity.class,101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers refresh. The details screen returns it after a successful edit,
        // and the returned-details screen never sets a result here, so it always comes back
        // cancelled.
        if (resultCode == RESULT_OK) {
            callJsMethod("refresh");
        }
    }
}
