/*
 * Shows the add-patient form and reports success back to the screen that started it, which then
 * refreshes its list.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.CustomDialog;

public class AddPatientActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("add-patient");
        setTitle("添加就诊人");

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
            // Set first so RESULT_OK is in place whenever the activity finishes; a result set
            // after finishing never reaches the caller.
            setResult(RESULT_OK);
            CustomDialog.nativeDialogFinish(activity, data.toString());
        }
    }

}
