/*
 * Shows the user's own complaint list page and lets its script open a new complaint, a detail page
 * or the certification screen; each bridge method ignores its argument.
 */
package com.zalneno.ecard.ui.app.yl_12345;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.my.CertificationActivity;

/**
 * 我的投诉
 */

public class MyDemandActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("my-demand-list");
        setTitle("我的投诉");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        @JavascriptInterface
        public void addDemand(Object obj) {
            GotoUtil.gotoActivity(activity, DemandAddActivity.class);
        }

        @JavascriptInterface
        public void detail(Object obj) {
            GotoUtil.gotoActivity(activity, DemandDetailActivity.class);
        }

        @JavascriptInterface
        public void goCertification(Object obj) {
            // This uses the inherited go helper instead of GotoUtil, as the list screen does for
            // the same call.
            go(CertificationActivity.class);
        }
    }

}
