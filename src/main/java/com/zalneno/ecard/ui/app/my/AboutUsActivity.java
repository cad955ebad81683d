/*
 * Activity for the about page: it registers a bridge so the page's script can open the two
 * agreement screens or start a phone call, then loads the page and pushes the app's version label
 * into it through setVersionName.
 */
package com.zalneno.ecard.ui.app.my;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.AppInfo;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.ui.app.common.RegisterAgreementActivity;
import com.zalneno.ecard.ui.app.common.RegisterPersonalAgreementActivity;

public class AboutUsActivity extends BaseHtmlActivity {

    /**
     * Builds the label from AppInfo's version name, so a version name of 1.2 yields 版本号: v1.2.
     */
    public String getVersionName() {
        return String.format("版本号: v%s", AppInfo.getVersionName(this));
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);//自身js对象
        loadUrl("about-us");
        setTitle("关于我们");
        callJsMethod("setVersionName", getVersionName());
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void goRegisterAgreement(Object obj) {
            go(RegisterAgreementActivity.class);
        }

        @JavascriptInterface
        public void goRegisterPersonalAgreement(Object obj) {
            go(RegisterPersonalAgreementActivity.class);
        }

        @JavascriptInterface
        public void callPhone(Object obj) {
            Utils.callPhone(AboutUsActivity.this, "01234567");
        }
    }

}
