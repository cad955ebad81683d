/*
 * Shows one expert's profile page and opens the consultation form when page script calls
 * expertConsult.
 */
package com.zalneno.ecard.ui.app.expert;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 说明:专家_专家详情
 */

public class ExpertDetailtActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("expert-details");
        setTitle("专家详情");
    }

    public class JsApi {

        @JavascriptInterface
        public void expertConsult(Object object){
            // Uses gotoActivity rather than gotoForResultActivity, so no request code is set here
            // for the form's result.
            GotoUtil.gotoActivity(ExpertDetailtActivity.this,
                    ExpertConsultActivity.class);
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

}
