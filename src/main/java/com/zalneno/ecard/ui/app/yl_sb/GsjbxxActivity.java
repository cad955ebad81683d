/*
 * Loads the indusinjury-security page as the basic information screen that the work injury hub's
 * goJbxxcx opens, with an empty JsApi and empty hooks.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class GsjbxxActivity extends BaseHtmlActivity {
    /**
     * 基本信息
     */
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("indusinjury-security");
        setTitle("基本信息");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {
    }

}
