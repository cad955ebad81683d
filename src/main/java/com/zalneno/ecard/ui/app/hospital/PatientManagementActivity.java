/*
 * Shows the patient list with an add button in the title bar; adding happens in
 * AddPatientActivity, started for a result, and a successful add makes the page reload.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PatientManagementActivity extends BaseHtmlActivity {
    public static final int REQUEST_CODE = 100;

    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("patient-management");
        setTitle("就诊人列表");
        setRightText("添加");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
        // The tap goes to the page's addPatient function instead of opening the form directly; the
        // form itself opens only through goAddPatient.
        callJsMethod("addPatient");
    }

    public class JsApi {

        @JavascriptInterface
        public void goAddPatient(Object data) {
            GotoUtil.gotoForResultActivity(activity, AddPatientActivity.class,REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK return refreshes the list.
        if (resultCode == RESULT_OK){
            callJsMethod("refresh");
        }
    }

}
