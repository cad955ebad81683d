/*
 * Shows the "d26-my-Integral" page titled 我的积分 and links it to the other points screens.
 * getIntegral opens GetIntegralActivity, integralShop opens ShopListActivity, and IndexJsApi is
 * exposed under "index".
 */
package com.zalneno.ecard.ui.app.integral;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseHtmlActivity;

public class MyIntegralActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        webView.addJavascriptObject(new IndexJsApi(activity), "index");

        loadUrl("d26-my-Integral");
        setTitle("我的积分");
    }

    public class JsApi {
        @JavascriptInterface
        public void getIntegral(Object info) {
            // Neither method reads its argument; which method the page calls is all that picks the
            // target screen.
            go(GetIntegralActivity.class);
        }

        @JavascriptInterface
        public void integralShop(Object info) {
            go(ShopListActivity.class);
        }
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
