/*
 * Loads the town basic pension page and lets its script open PaymentInfoYearsTownActivity through
 * goJfxx or PersonalAccountsYearsTownActivity through goZhtz, ignoring each argument.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 基本养老保险-->新农合、城镇居民
 */

public class EndowmentBasicInfoTownActivity extends BaseHtmlActivity {

    /**
     * The title is the same as on the rural screen; only the loaded page and the bridge targets
     * differ.
     */
    @Override protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("endowment-basic-info-town");
        setTitle("基本养老保险");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override public void setHandler() {

    }

    @Override public void rightOnClick() {

    }

    public class JsApi {
        /**
         * Unlike the rural bridge, this one has no goDyxx method.
         */
        @JavascriptInterface
        public void goJfxx(Object obj) {
            GotoUtil.gotoActivity(activity, PaymentInfoYearsTownActivity.class);
        }

        /**
         * This opens the town accounts screen.
         */
        @JavascriptInterface
        public void goZhtz(Object obj) {
            GotoUtil.gotoActivity(activity, PersonalAccountsYearsTownActivity.class);
        }
    }
}
