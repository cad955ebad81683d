/*
 * Serves as the work injury insurance hub: it loads the employmentInsurance page and exposes eight
 * bridge methods, each opening one screen and ignoring its argument. The first four use short
 * names and the last four use longer ones, and the page must call the exact method name to reach a
 * screen.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 工伤保险
 */
public class IndusinjurySecurityActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("employmentInsurance");
        setTitle("工伤保险");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }


    public class JsApi {
        @JavascriptInterface
        public void goJbxxcx(Object obj) {
            // GsjbxxActivity loads indusinjury-security, not the employmentInsurance page that
            // this hub shows.
            GotoUtil.gotoActivity(activity, GsjbxxActivity.class);
        }

        @JavascriptInterface
        public void goJfxxcx(Object obj) {
            GotoUtil.gotoActivity(activity, JfxxcxActivity.class);
        }

        @JavascriptInterface
        public void goGsxxcx(Object obj) {
            // GrgsxxcxActivity loads the same industrial-injury-cognizance page as
            // IndustrialInjuryCognizanceActivity under a different title, so a change to that page
            // affects both routes.
            GotoUtil.gotoActivity(activity, GrgsxxcxActivity.class);
        }

        @JavascriptInterface
        public void goGszfxxcx(Object obj) {
            GotoUtil.gotoActivity(activity, GszfxxcxActivity.class);
        }


        /**
         * 工伤缴费
         */
        @JavascriptInterface
        public void goIndustrialInjuryPayinfo(Object obj) {
            GotoUtil.gotoActivity(activity, IndustrialInjuryPayinfoActivity.class);
        }


        /**
         * 工伤鉴定
         */
        @JavascriptInterface
        public void goIndustrialInjuryIdentify(Object obj) {
            GotoUtil.gotoActivity(activity, IndustrialInjuryIdentifyActivity.class);
        }

        /**
         * 认定工伤
         */
        @JavascriptInterface
        public void goIndustrialInjuryCognizance(Object obj) {
            GotoUtil.gotoActivity(activity, IndustrialInjuryCognizanceActivity.class);
        }

        /**
         * 工伤支付信息
         */
        @JavascriptInterface
        public void goIndustrialInjuryTreatment(Object obj) {
            GotoUtil.gotoActivity(activity, IndustrialInjuryTreatmentActivity.class);
        }


    }

}
