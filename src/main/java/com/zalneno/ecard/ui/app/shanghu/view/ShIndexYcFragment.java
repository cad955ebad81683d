/*
 * Hosts the abnormal-order list web page inside ShMainActivity. JsApi switches the host to index 0
 * (new orders) or index 2 (after-sale) through the static selectMain, or opens
 * ShopYiChangDetailActivity. Unlike the other two order fragments, onResume does not call the
 * page's refresh.
 */
package com.zalneno.ecard.ui.app.shanghu.view;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.ui.app.shanghu.ShopYiChangDetailActivity;

/**
 * 异常订单
 */

public class ShIndexYcFragment extends BaseHtmlFragment {

    private ShMainActivity shMainActivity;

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-abnormal-order");

        showActionBar();
        setTitle("订单中心");

        // The cast throws ClassCastException if the host is not ShMainActivity.
        shMainActivity = (ShMainActivity) getActivity();
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class JsApi {

        @JavascriptInterface
        public void newOrdering(Object o) {
            ShMainActivity.selectMain(0);
        }

        @JavascriptInterface
        public void afterSale(Object o) {
            ShMainActivity.selectMain(2);

        }

        @JavascriptInterface
        public void abnormalDetail(Object o) {
            go(ShopYiChangDetailActivity.class);
        }
    }
}
