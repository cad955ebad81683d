/*
 * Shows progress details as a web page with a fixed title. The registered JsApi has no methods, so
 * the page cannot call native code, and all hook overrides are empty.
 */
package com.zalneno.ecard.ui.app.nk_card;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 进度详情界面
 */
public class CardProgressDetailActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("card-progress-details");
        setTitle("进度详情");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
    }
}
