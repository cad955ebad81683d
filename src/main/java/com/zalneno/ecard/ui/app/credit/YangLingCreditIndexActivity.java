/*
 * Loads the credit index web page under a fixed title. Its JsApi bridge lets page script open the
 * red list screen.
 */
package com.zalneno.ecard.ui.app.credit;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:信用杨凌_首页
 */

public class YangLingCreditIndexActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object response) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d31-yangling-caredit");
        setTitle("信用杨凌");
    }

    public class JsApi {

        /**
         * Page script calls this. The argument's string form goes to go under the key title, and
         * RedListActivity reads it back as its screen title.
         */
        @JavascriptInterface
        public void redList(Object object){
            go(RedListActivity.class,"title",object.toString());
        }

    }

    @Override
    public void rightOnClick() {

    }
}
