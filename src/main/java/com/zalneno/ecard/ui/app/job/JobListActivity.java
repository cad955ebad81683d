/*
 * Shows the job listing page in a web view. Its details call opens the job details screen while
 * this list stays open, unlike the two detail screens, which finish themselves when they switch.
 */
package com.zalneno.ecard.ui.app.job;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * @Description 求职招聘--招聘列表
 */
public class JobListActivity extends BaseHtmlActivity {
    public static final int REQUEST_CODE = 100;

    public class JsApi {
        @JavascriptInterface
        public void details(Object msg) {
            go(JobDetailsActivity.class);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d31-job-list");
        setTitle("求职招聘");
    }
}
