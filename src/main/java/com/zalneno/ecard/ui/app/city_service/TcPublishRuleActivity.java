/*
 * Shows the posting rules in a web page whose one script hook opens the post form.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 *发布规则
 */

public class TcPublishRuleActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-publish-rule");
        setTitle("发布规则");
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
        public void goIssueInfo(Object data) {
            //去发布信息
            GotoUtil.gotoActivity(activity, TcIsSueInfoActivity.class);
        }

    }
}
