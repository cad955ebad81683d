/*
 * Shows department selection; the page can open a department's doctor list or doctor search.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class SelectionSectionSimpleActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("selection-section-simple");
        setTitle("选择科室");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

        @JavascriptInterface
        public void goDoctorListSimple(Object data){
            // Unlike SearchDoctorActivity, the raw argument is passed as the "msg" extra, so the
            // page must send a string for DoctorListSimpleActivity's cast to succeed.
            GotoUtil.gotoActivity(activity, DoctorListSimpleActivity.class, "msg",data);
        }

        @JavascriptInterface
        public void goSearchDoctor(Object doctor){
            // The argument is ignored.
            go(SearchDoctorActivity.class);
        }
    }

}
