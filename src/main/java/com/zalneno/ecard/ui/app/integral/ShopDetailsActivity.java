/*
 * Shows the "d26-shop-details" exchange page titled 积分兑换. ShopListActivity opens it without
 * passing any item data, and the JsApi it registers declares no methods.
 */
package com.zalneno.ecard.ui.app.integral;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ShopDetailsActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d26-shop-details");
        setTitle("积分兑换");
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
