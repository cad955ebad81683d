/*
 * Shows the "shop-info-list" partner merchant page. goDetails from the page opens
 * WebViewDetailActivity titled 商户详情 with the page's argument as text. The title bar's right button
 * calls the page's "myDemand" script.
 */
package com.zalneno.ecard.ui.app.index;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class ShopInfoListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("shop-info-list");
        setTitle("合作商户");
    }

    public class JsApi {
        @JavascriptInterface
        public void goDetails(Object obj) {
            // A null argument throws on toString before any navigation.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("商户详情",obj.toString()));
        }
    }

    @Override
    public void rightOnClick() {
        callJsMethod("myDemand");
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void setHandler() {

    }
}
