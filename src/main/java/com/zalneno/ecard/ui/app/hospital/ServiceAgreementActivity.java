/*
 * Shows the hospital service agreement opened from RegistrationActivity; when the page calls
 * agree, the user goes on to patient management, the screen the registration hub can also open
 * directly.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ServiceAgreementActivity extends BaseHtmlActivity {

    public static final int REQUEST_CODE = 100;

    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("service-agreement");
        setTitle("农科城卡APP医院服务协议");
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

        @JavascriptInterface
        public void agree(Object data) {
            // The argument is ignored.
            go(PatientManagementActivity.class);
        }
    }

}
