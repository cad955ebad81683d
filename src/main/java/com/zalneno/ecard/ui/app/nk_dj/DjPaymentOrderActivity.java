/*
 * Hosts the checkout page, which can send the user to pay-password verification, the e-wallet or
 * the payment result. The tag counter makes onResume skip the first resume and call the page's
 * refresh on every later one, so the page reloads after returning from those screens.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.pay_center.EWalletActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

public class DjPaymentOrderActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-payment-order");
        setTitle("收银台");
    }

    @Override
    public void callBack(Object o) {

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Counts resumes and is 0 only before the first one. For example, the first resume sees 0 and
     * skips; coming back from verification sees 1 and refreshes.
     */
    private int tag = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (tag > 0) {
            callJsMethod("refresh");
        }
        tag++;
    }

    public class JsApi {

        @JavascriptInterface
        public void payPasswordVerification(Object object) {
            go(PayPasswordVerifyActivity.class);
        }

        @JavascriptInterface
        public void goPayResult(Object object) {
            // Before the result page opens, ActivityTaskManager is asked to close the order detail
            // and order list screens.
            ActivityTaskManager.getInstance().closeActivity(MyOrderDetailActivity.class);
            ActivityTaskManager.getInstance().closeActivity(MyOrderListActivity.class);
            GotoUtil.gotoActivity(activity, DjPaymentResultActivity.class);
        }

        @JavascriptInterface
        public void goEWallet(Object o) {
            go(EWalletActivity.class);
        }

    }
}
