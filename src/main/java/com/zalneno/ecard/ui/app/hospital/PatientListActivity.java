/*
 * Shows the registration records page, opens the details screen for a result and
 * HosWithdrawalsProgressActivity normally, and asks the page to refresh after a successful result.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.pay_center.HosWithdrawalsProgressActivity;

public class PatientListActivity extends BaseHtmlActivity {

    /**
     * Request code for the details screen; onActivityResult does not check it.
     */
    public static final int REQUEST_CODE = 100;


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("patient-list");
        setTitle("挂号记录");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

        @JavascriptInterface
        public void goPatientDetails(Object data) {
            GotoUtil.gotoForResultActivity(activity, PatientDetailsActivity.class,REQUEST_CODE);
        }

        @JavascriptInterface
        public void goHosWithdrawalsProgress(Object data){
            GotoUtil.gotoActivity(activity,HosWithdrawalsProgressActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers the page's refresh function, whichever request produced it; only
        // the details screen is started for a result here, so its saveClose is what drives this.
        if (resultCode == RESULT_OK){
            callJsMethod("refresh");
        }
    }
}
