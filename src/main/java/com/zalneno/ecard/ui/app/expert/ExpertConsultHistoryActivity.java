/*
 * Lists past consultations in a web page. Script can open the detail screen or start a new
 * consultation, and the list reloads when that consultation closes with RESULT_OK.
 */
package com.zalneno.ecard.ui.app.expert;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 说明:专家_咨询历史
 */

public class ExpertConsultHistoryActivity extends BaseHtmlActivity {

  


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d28-consult-history");
        setTitle("咨询历史");
    }

    public class JsApi {

        @JavascriptInterface
        public void details(Object object){
            GotoUtil.gotoActivity(ExpertConsultHistoryActivity.this,
                    ExpertConsultDetailActivity.class);
        }

        @JavascriptInterface
        public void consultAgain(Object object){
            // Started for a result with request code 0, so the RESULT_OK set by saveClose comes
            // back to this activity.
            GotoUtil.gotoForResultActivity(ExpertConsultHistoryActivity.this,
                    ExpertConsultActivity.class, 0);
        }

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK returned here triggers the page's
        // refresh function.
        if(resultCode == Activity.RESULT_OK){
            callJsMethod("refresh");
        }
    }
}
