/*
 * Shows the "d26-shop-list" points mall page. Its 我的奖品 button opens MyPrizeActivity, and the page
 * can open ShopDetailsActivity through shopDetails or LotteryActivity through lottery.
 */
package com.zalneno.ecard.ui.app.integral;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ShopListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d26-shop-list");
        setTitle("积分商城");
        setRightText("我的奖品");
    }

    @Override
    public void rightOnClick() {
        go(MyPrizeActivity.class);
    }

    public class JsApi {
        @JavascriptInterface
        public void shopDetails(Object info) {
            // The argument is ignored, so this call passes no item identity on to
            // ShopDetailsActivity.
            go(ShopDetailsActivity.class);
        }

        @JavascriptInterface
        public void lottery(Object info) {
            go(LotteryActivity.class);
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void setHandler() {

    }
}
