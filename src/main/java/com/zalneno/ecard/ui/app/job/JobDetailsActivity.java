/*
 * Shows the job details page in a web view and answers two script calls. One swaps this screen for
 * the enterprise details screen. The other passes a phone number sent by the page to the dialer
 * helper.
 */
package com.zalneno.ecard.ui.app.job;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.Utils;

/**
 * @Description 职位详情
 */
public class JobDetailsActivity extends BaseHtmlActivity {
    public static final int REQUEST_CODE = 100;

    public class JsApi {
        @JavascriptInterface
        public void details(Object msg) {
            go(EnterpriseDetailsActivity.class);
            finish();
        }

        @JavascriptInterface
        public void callPhone(Object msg) {
            // Null or empty messages are ignored, so the page can call this with no number and
            // nothing happens. Any other object's toString text is passed on as the number.
            if (msg != null) {
                String phone = msg.toString();
                if (!StringUtil.isStrEmpty(msg.toString())) {
                    Utils.callPhone(activity, phone);
                }
            }
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d31-job-details");
        setTitle("职位详情");
    }
}
