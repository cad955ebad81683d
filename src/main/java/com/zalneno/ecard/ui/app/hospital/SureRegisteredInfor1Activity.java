/*
 * Loads the registration session page from DoctorListSimpleActivity's second action; its one
 * native action opens the registration confirmation screen without finishing this one.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 挂号
 */
public class SureRegisteredInfor1Activity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("registrationSession");
        setTitle("挂号");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }


    public class JsApi {

        @JavascriptInterface
        public void goSureRegisteredInfor(Object data){
            // The argument is ignored, so the page cannot pass a choice along to the confirmation
            // screen through this call.
            GotoUtil.gotoActivity(activity, SureRegisteredInforActivity.class);
        }

    }

}
