/*
 * Shows the "hos-withdrawals-progress" page with its title and registers an empty JsApi, so the
 * page has no calls back into this activity.
 */
package com.zalneno.ecard.ui.app.pay_center;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class HosWithdrawalsProgressActivity extends BaseHtmlActivity {


    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("hos-withdrawals-progress");
        setTitle("提现进度");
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
