/*
 * Shows the "d8-freezing" page with a title and registers an empty JsApi, so the page makes no
 * calls back into this activity.
 */
package com.zalneno.ecard.ui.app.pay_center;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class FreezingListActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d8-freezing");
        setTitle("冻结金额");
    }

    @Override
    public void callBack(Object data) {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

    }
}
