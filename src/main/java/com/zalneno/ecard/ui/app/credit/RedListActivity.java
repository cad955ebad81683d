/*
 * Shows the red list web page with an empty JsApi bridge object, and takes the screen title from
 * the intent's title extra.
 */
package com.zalneno.ecard.ui.app.credit;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:红榜
 */

public class RedListActivity extends BaseHtmlActivity{

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object response) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d31-red-list");
        // The caller must supply a title extra, because its toString becomes the screen title.
        setTitle(getIntent().getSerializableExtra("title").toString());
    }

    public class JsApi {
    }

    @Override
    public void rightOnClick() {

    }
}
