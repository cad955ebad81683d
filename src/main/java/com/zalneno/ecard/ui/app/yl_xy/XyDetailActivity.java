/*
 * Shows the shared xy-administrative-details page that the list screens open through their
 * xydetail calls.
 */
package com.zalneno.ecard.ui.app.yl_xy;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class XyDetailActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("xy-administrative-details");
        setTitle("详情");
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

    /**
     * Has no methods, so the page gets no native calls through it.
     */
    public class JsApi {
    }
}
