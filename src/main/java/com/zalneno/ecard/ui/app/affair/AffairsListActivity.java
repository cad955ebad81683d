/*
 * Loads the "d31-affairs-list" page and titles the screen from the "title" extra sent by the index
 * screen's showList. Its JsApi lets the page open AffairsDetailsActivity.
 */
package com.zalneno.ecard.ui.app.affair;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

import java.io.Serializable;

public class AffairsListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-affairs-list");
        //接受动态传过来的title
        Serializable title = getIntent().getSerializableExtra("title");
        // The launching intent must carry a "title" extra; without one, title is null and toString
        // throws.
        setTitle(title.toString());
    }

    public void setT(String title) {
        setTitle(title);
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void affairsDetails(Object msg) {
            go(AffairsDetailsActivity.class);
        }


    }
}
