/*
 * Shows a department's doctor list, titled with the text the department screen passed as the "msg"
 * extra, and lets the page open either registration confirmation screen.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 医生列表
 */
public class DoctorListSimpleActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        // The extra must be a String or absent: SelectionSectionSimpleActivity passes the page's
        // raw argument, so any other type fails this cast, while absence gives null here.
        String msg = (String) getIntent().getSerializableExtra("msg");
        loadUrl("doctor-list-simple");
        setTitle(msg);

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

        @JavascriptInterface
        public void goSureRegisteredInfor(Object data) {
            GotoUtil.gotoActivity(activity, SureRegisteredInforActivity.class);
        }

        @JavascriptInterface
        public void goSureRegisteredInfor1(Object data) {
            GotoUtil.gotoActivity(activity, SureRegisteredInfor1Activity.class);
        }
    }

}
