/*
 * Lists the user's comments in a web page. Its only script hook opens the service details screen.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 *评论
 */

public class TcIsCommentActivity extends BaseHtmlActivity {
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-comment-list");
        setTitle("我的评论");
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
        public void goDetails(Object data) {
            //详情
            GotoUtil.gotoActivity(activity, TcServeDetailsActivity.class);
        }
    }
}
