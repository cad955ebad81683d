/*
 * Hosts the after-sale order list web page as one of the order-center screens inside
 * ShMainActivity. The page's JsApi calls switch the host through the static
 * ShMainActivity.selectMain, to index 0 for new orders or index 1 for abnormal orders, or open the
 * after-sale detail page. Each time the fragment resumes, it calls the page's refresh.
 */
package com.zalneno.ecard.ui.app.shanghu.view;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.ui.app.shanghu.ShopShouHouDetailActivity;

/**
 * 订单售后
 */

public class ShIndexShFragment extends BaseHtmlFragment {

    private ShMainActivity shMainActivity;

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-after-sale-order");

        showActionBar();
        setTitle("订单中心");
        // The cast requires this fragment to be hosted by ShMainActivity; any other host throws
        // ClassCastException here.
        shMainActivity = (ShMainActivity) getActivity();
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        callJsMethod("refresh");
    }

    public class JsApi {

        @JavascriptInterface
        public void newOrdering(Object o) {
            ShMainActivity.selectMain(0);
        }

        @JavascriptInterface
        public void abnormal(Object o) {
            ShMainActivity.selectMain(1);
        }

        @JavascriptInterface
        public void shouhouDetail(Object o) {
            // The page's argument is ignored, so the detail page opens without any item data from
            // here.
            go(ShopShouHouDetailActivity.class);
        }
    }
}
