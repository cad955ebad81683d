/*
 * Hosts the after-sale original-order web page. Its JsApi lets the page dial a number it passes in
 * and open the order tracking detail screen, while the base screen's callback, handler and
 * right-button hooks stay empty.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.Utils;

import java.util.Objects;

public class OriginalOrderingTrackingDetailActivity extends BaseHtmlActivity{


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-after-sale-original-order");
        setTitle("订单跟踪详情");
    }

    public class JsApi {

        @JavascriptInterface
        public void callPhone(Object obj) {
            // The page's argument is converted with toString and dialed as-is, so the script must
            // pass the number itself.
            Utils.callPhone(Objects.requireNonNull(OriginalOrderingTrackingDetailActivity.this), obj.toString());
        }

        @JavascriptInterface
        public void goOrderTrade(Object obj) {
            go(YcOrderingTrackingDetailActivity.class);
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

    }
}
