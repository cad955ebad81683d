/*
 * Shows the "d26-my-prize" page titled 我的奖品. LotteryActivity and ShopListActivity open it without
 * passing any data, and the JsApi it registers declares no methods.
 */
package com.zalneno.ecard.ui.app.integral;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class MyPrizeActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d26-my-prize");
        setTitle("我的奖品");
    }

    public class JsApi {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }
}
