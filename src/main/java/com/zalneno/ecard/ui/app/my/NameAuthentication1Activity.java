/*
 * Web-backed real-name certification screen that loads the "name-authentication1" page; its single
 * page hook, goUnbound, opens UnboundActivity and finishes this screen, so going back does not
 * return here.
 */
package com.zalneno.ecard.ui.app.my;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class NameAuthentication1Activity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("name-authentication1");
        setTitle("实名认证");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goUnbound(Object obj) {
            go(UnboundActivity.class);
            finish();
        }

    }
}
