/*
 * Shows the doctor list reached from doctor search, titled by the search screen's "msg" extra, and
 * lets the page open the registration confirmation screen.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.StringUtil;

public class DoctorListSimpleEndActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        String msg = (String) getIntent().getSerializableExtra("msg");
        loadUrl("doctor-list-simple-end");
        // Falls back to the default clinic title when the extra is missing or empty per
        // StringUtil.isStrEmpty, so an empty search text still gives a titled screen.
        setTitle(StringUtil.isStrEmpty(msg) != true ? msg : "医生门诊");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

        @JavascriptInterface
        public void sure_registered_infor(Object data) {
            GotoUtil.gotoActivity(activity, SureRegisteredInforActivity.class);
        }
    }

}
