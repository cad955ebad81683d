/*
 * Serves as the hub of hospital registration: its page can open the service agreement,
 * registration notes, patient management, registration records and department selection screens.
 * Each bridge method ignores its argument and starts its screen without a result, so nothing is
 * returned here.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 挂号
 */
public class RegistrationActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("registration");
        setTitle("挂号就诊");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {



        @JavascriptInterface
        public void goServiceAgreement(Object data) {
            // The agreement screen in turn opens patient management when the user agrees, giving a
            // second path to the same screen.
            GotoUtil.gotoActivity(activity,ServiceAgreementActivity.class);
        }

        @JavascriptInterface
        public void goRegistrationNotes(Object data) {
            GotoUtil.gotoActivity(activity,NotesActivity.class);
        }

        @JavascriptInterface
        public void goPatientManagement(Object data) {
            GotoUtil.gotoActivity(activity,PatientManagementActivity.class);
        }

        @JavascriptInterface
        public void goPatientList(Object data){
            GotoUtil.gotoActivity(activity,PatientListActivity.class);
        }

        @JavascriptInterface
        public void goSelectionSectionSimple(Object data){
            GotoUtil.gotoActivity(activity,SelectionSectionSimpleActivity.class);
        }
    }

}
