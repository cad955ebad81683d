/*
 * Hosts the phone-book web page and lets its scripts open two native screens: the query result
 * page and the manual search page. Neither bridge call reads the argument the page passes.
 */
package com.zalneno.ecard.ui.app.phone_book;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PhoneBookActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        // The bridge is registered before loadUrl, so phoneResult and phoneSearch are reachable as
        // soon as the page's scripts run.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("phone-book");
        setTitle("便民通讯录");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        // 查询结果
        @JavascriptInterface
        public void phoneResult(Object con) {
            GotoUtil.gotoActivity(PhoneBookActivity.this, PhoneResultActivity.class);
        }

        // 手动查询
        @JavascriptInterface
        public void phoneSearch(Object con) {
            GotoUtil.gotoActivity(PhoneBookActivity.this, PhoneSearchActivity.class);
        }
    }
}
