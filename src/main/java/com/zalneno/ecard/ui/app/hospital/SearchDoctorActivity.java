/*
 * Shows doctor search and passes the chosen entry's text on as the title of the doctor list end
 * screen.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class SearchDoctorActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("search-doctor");
        setTitle("医生列表");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

        @JavascriptInterface
        public void goDoctorListSimpleEnd(Object data) {
            // data is turned into a String here, which meets the String cast on the receiving
            // side; a null data throws before navigating.
            GotoUtil.gotoActivity(activity, DoctorListSimpleEndActivity.class, "msg", data.toString());
        }
    }

}
