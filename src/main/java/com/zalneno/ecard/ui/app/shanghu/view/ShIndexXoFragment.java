/*
 * Hosts the new-order list web page inside ShMainActivity. JsApi switches the host to index 1
 * (abnormal) or index 2 (after-sale) through the static selectMain, or opens the new-order detail
 * page for a result. onResume calls the page's refresh each time the fragment comes back.
 */
package com.zalneno.ecard.ui.app.shanghu.view;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.ui.app.shanghu.ShopNewOrderingDetailActivity;

/**
 * 新订单
 */

public class ShIndexXoFragment extends BaseHtmlFragment {

    /**
     * Request code used when newDetail starts ShopNewOrderingDetailActivity for a result.
     */
    public static final int REQUEST_CODE = 100;

    private ShMainActivity shMainActivity;

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-new-order");

        showActionBar();
        setTitle("订单中心");

        // Requires a ShMainActivity host; the cast throws ClassCastException otherwise.
        shMainActivity = (ShMainActivity) getActivity();

    }

    public void scrollIndex() {
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void abnormal(Object o) {
            ShMainActivity.selectMain(1);
        }

        @JavascriptInterface
        public void afterSale(Object o) {
            ShMainActivity.selectMain(2);
        }

        @JavascriptInterface
        public void newDetail(Object o) {

            // Passes the host activity rather than this fragment, together with REQUEST_CODE, to
            // GotoUtil.
            GotoUtil.gotoForResultActivity(getActivity(), ShopNewOrderingDetailActivity.class, REQUEST_CODE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        callJsMethod("refresh");
    }
}
