/*
 * Shows the celebrity list page with its title taken from the intent's title extra. When page
 * script calls gogjmrDetail, it opens the celebrity detail screen.
 */
package com.zalneno.ecard.ui.app.cultural_tourism;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:古今名人_列表
 */

public class AncientCelebritiesListActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d40-ancient-celebrities-list");
        // A cast is used here rather than toString, so a missing title extra gives setTitle a null
        // instead of throwing.
        setTitle((String) getIntent().getSerializableExtra("title"));
    }

    public void setT(String t){
        setTitle(t);
    }
    public class JsApi {

        @JavascriptInterface
        public void gogjmrDetail(Object object){
            go(AncientCelebritiesDetailsActivity.class);
        }
    }

    @Override
    public void rightOnClick() {

    }
}
