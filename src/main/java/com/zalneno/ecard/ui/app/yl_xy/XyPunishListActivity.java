/*
 * Shows the xy-punish-list page under a fixed title. When the page calls xydetail, JsApi opens
 * XyDetailActivity.
 */
package com.zalneno.ecard.ui.app.yl_xy;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class XyPunishListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        // The "msg" extra sent by CreditFunctionActivity is not read here.
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("xy-punish-list");
        setTitle("行政处罚信息公示专栏");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void xydetail(Object v) {
            go(XyDetailActivity.class);
        }
    }
}
