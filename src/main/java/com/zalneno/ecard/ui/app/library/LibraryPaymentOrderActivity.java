/*
 * Acts as the cashier for library overdue fees. The page can ask for payment password
 * verification, open the electronic wallet, or finish the payment flow. Only goPayResult ends
 * screens, closing itself and LibraryOverduePayActivity before opening the result screen.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.pay_center.EWalletActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

/**
 * @Description 支付订单
 */
public class LibraryPaymentOrderActivity extends BaseHtmlActivity {
    public class JsApi {
        @JavascriptInterface
        public void payPasswordVerification(Object msg) {
            go(PayPasswordVerifyActivity.class);
        }

        @JavascriptInterface
        public void goEWallet(Object msg) {//跳转到电子钱包
            go(EWalletActivity.class);
        }

        @JavascriptInterface
        public void goPayResult(Object msg) {
            // Closing this screen and the overdue fee screen first means going back from the
            // result page lands on neither of them.
            finish();
            ActivityTaskManager.getInstance().closeActivity(LibraryOverduePayActivity.class);
            GotoUtil.gotoActivity(activity, LibraryPaymentResultActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void callBack(Object params) {
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-payment-order-library");
        setTitle("收银台");
    }

    @Override
    public void setHandler() {
    }
}
