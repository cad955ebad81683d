/*
 * Hosts the "sh-delivery-person" web page and bridges it to native code. The page calls JsApi to
 * close the screen, either reporting RESULT_OK first or not, and the right-hand "新增" button hands
 * the action back to the page's script.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 商户中心
 *
 */
public class FenPeiNumberActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-delivery-person");
        setTitle("配送员");
        setRightText("新增");
    }


    public class JsApi {

        @JavascriptInterface
        public void fenpeipersonal(Object obj) {
            // Set before finish so a caller that opened this screen for a result, such as
            // ShopNewOrderingDetailActivity, receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void closePage(Object obj) {
            finish();
        }

    }

    @Override
    public void callBack(Object obj) {
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
        callJsMethod("addDeliveryPerson");
    }
}
