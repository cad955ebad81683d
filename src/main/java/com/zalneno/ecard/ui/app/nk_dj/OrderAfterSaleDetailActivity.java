/*
 * Shows an after-sale refund detail web page whose script can ask the app to dial a phone number
 * through the bridge.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.Utils;

public class OrderAfterSaleDetailActivity extends BaseHtmlActivity{
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-order-after-sale-details");
        setTitle("售后退款详情");
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object info) {

    }

    public class JsApi {
        @JavascriptInterface
        public void callPhone(Object obj){
            // A null value or one whose text is empty per StringUtil.isStrEmpty is ignored;
            // anything else is dialled as its toString text.
            if (obj != null){
                String phone = obj.toString();
                if (!StringUtil.isStrEmpty(obj.toString())){
                    Utils.callPhone(activity, phone);
                }
            }
        }
    }
}
