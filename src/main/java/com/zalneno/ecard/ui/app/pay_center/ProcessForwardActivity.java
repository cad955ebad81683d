/*
 * Shows the withdrawal-progress page. This screen's bridge object exposes no methods, and the
 * overridden hooks do nothing.
 */
package com.zalneno.ecard.ui.app.pay_center;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ProcessForwardActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d8-process-forward");
        setTitle("提现进度");
    }

    public class JsApi {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }
}
