/*
 * Shows one registration's details, opened for a result by PatientListActivity.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PatientDetailsActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("patient-details");
        setTitle("挂号详情");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }


    public class JsApi {

        @JavascriptInterface
        public void saveClose(Object data) {
            // Only sets RESULT_OK without finishing, so the list screen learns of the change, and
            // refreshes, once the user leaves this screen.
            setResult(RESULT_OK);
        }
    }

}
