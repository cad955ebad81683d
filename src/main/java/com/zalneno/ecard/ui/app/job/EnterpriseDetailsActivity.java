/*
 * Shows the enterprise details page in a web view and lets its script open the job details screen,
 * finishing this one so the two detail screens replace each other instead of piling up.
 */
package com.zalneno.ecard.ui.app.job;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 企业详情
 */
public class EnterpriseDetailsActivity extends BaseHtmlActivity {
    public static final int REQUEST_CODE = 100;

    public class JsApi {
        @JavascriptInterface
        public void details(Object msg) {
            // Finishing right after starting JobDetailsActivity means going back from there skips
            // this screen.
            go(JobDetailsActivity.class);
            finish();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d31-job-enterprise-details");
        setTitle("企业详情");
    }
}
