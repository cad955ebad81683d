/*
 * Shows the "cashier_desk" page for a payment passed in as a PayVO under the "PayVO" extra. The
 * page can ask for the pay password screen or report success, and on success the same PayVO is
 * forwarded to PaySuccessNextActivity under the same key.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.PayVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

public class CashierDeskActivity extends BaseHtmlActivity {

    private PayVO payVO;

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("cashier_desk");
        setTitle("收银台");
        // payVO is the only state JsApi reads; getSerializableExtra gives null when the extra is
        // absent.
        payVO = (PayVO) getIntent().getSerializableExtra("PayVO");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {
        @JavascriptInterface
        public void payPasswordVerification(Object data) {
            go(PayPasswordVerifyActivity.class);
        }

        @JavascriptInterface
        public void gotoPaySuccess(Object data) {
            GotoUtil.gotoActivity(CashierDeskActivity.this, PaySuccessNextActivity.class, "PayVO", payVO);
        }
    }

    @Override
    public void rightOnClick() {

    }

}
