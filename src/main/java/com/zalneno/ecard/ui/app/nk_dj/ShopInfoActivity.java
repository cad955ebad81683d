/*
 * Shows the shop information web page and lets its script close the screen through the bridge.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ShopInfoActivity extends BaseHtmlActivity{

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-shop-info");
        setTitle("商铺信息");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void close(Object obj){
            // Closes the screen without setting a result.
            finish();
        }
    }
}
