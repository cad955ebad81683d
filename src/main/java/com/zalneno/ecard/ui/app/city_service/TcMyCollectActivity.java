/*
 * Lists the user's collected items in a web page. Its one script hook opens the service details
 * screen.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class TcMyCollectActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-my-collect");
        setTitle("我的收藏");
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
            // The data argument is not used, so no item id reaches the details screen.
            GotoUtil.gotoActivity(activity,TcServeDetailsActivity.class);
        }
    }
}
