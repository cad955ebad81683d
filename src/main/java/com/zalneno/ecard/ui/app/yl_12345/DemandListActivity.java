/*
 * Shows the public case list page and sends the page's script calls to other screens: a detail
 * page, a new complaint, the user's own complaints or certification. Every bridge method ignores
 * its argument.
 */
package com.zalneno.ecard.ui.app.yl_12345;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.my.CertificationActivity;

/**
 * 诉求列表
 */

public class DemandListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("demand-list");
        setTitle("案例公开");
        setRightText("我的诉求");
    }

    @Override
    public void rightOnClick() {
        // Passes the click to the page script through callJsMethod instead of opening
        // MyDemandActivity here.
        callJsMethod("myDemand");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        @JavascriptInterface
        public void detail(Object obj) {
            // Because obj is not read, every detail call opens the same screen with no id passed
            // along.
            GotoUtil.gotoActivity(activity, DemandDetailActivity.class);
        }

        @JavascriptInterface
        public void addDemand(Object obj) {
            GotoUtil.gotoActivity(activity, DemandAddActivity.class);
        }

        @JavascriptInterface
        public void myDemand(Object obj) {
            GotoUtil.gotoActivity(activity, MyDemandActivity.class);
        }

        @JavascriptInterface
        public void goCertification(Object obj) {
            go(CertificationActivity.class);
        }
    }
}
