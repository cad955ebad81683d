/*
 * Shows the scan-to-ride agreement page. Agreeing closes it and opens the scan screen, and the
 * page can also open the certification screen.
 */
package com.zalneno.ecard.ui.app.riding;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.ButterKnife;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;

public class BikeAgreementActivity extends BaseHtmlActivity {

    @Override
    public void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d28-scan-agreement");
        setTitle("扫码骑车协议");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        // 同意协议后关闭本页面并进入扫码
        @JavascriptInterface
        public void agree(Object content) {
            // Because finish comes first, going back from the scan screen does not return to the
            // agreement.
            finish();
            go(BikeScanActivity.class);
        }

        // 去认证
        @JavascriptInterface
        public void goCertification(Object content) {
            go(CertificationActivity.class);
        }
    }
}
