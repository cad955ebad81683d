/*
 * Loads the merchant settlement page in the WebView under the title 入驻须知. Its JsApi has no
 * methods, so the page gets no native calls from it.
 */
package com.zalneno.ecard.ui.app.shopargee;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 商家信息
 */

public class ShopBusinessActivity extends BaseHtmlActivity {


    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d35-business-settlement");

        setTitle("入驻须知");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
    }
}
