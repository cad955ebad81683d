/*
 * Shows the payment-success page and, when its script calls gotoReadCard, forwards the PayVO
 * received under the "PayVO" extra to NfcCardNextActivity unchanged. If the intent carried no
 * PayVO, null is passed on.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.PayVO;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PaySuccessNextActivity extends BaseHtmlActivity {

    private PayVO payVO;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pay_success");
        setTitle("公交卡充值");
        payVO = (PayVO) getIntent().getSerializableExtra("PayVO");
    }
    public class JsApi {

        @JavascriptInterface
        public void gotoReadCard(Object obj) {
            GotoUtil.gotoActivity(PaySuccessNextActivity.this,
                    NfcCardNextActivity.class, "PayVO", payVO);
        }
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }
}
