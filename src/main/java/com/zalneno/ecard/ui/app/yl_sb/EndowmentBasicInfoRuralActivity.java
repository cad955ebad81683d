/*
 * Loads the rural basic pension page and sends three script calls to rural screens: goJfxx opens
 * PaymentInfoYearsRuralActivity, goZhtz opens PersonalAccountsYearsRuralActivity and goDyxx opens
 * TrementMsgRuralActivity. Each call ignores its argument.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 新（老）农保
 */

public class EndowmentBasicInfoRuralActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("endowment-basic-info-rural");
        setTitle("基本养老保险");
    }



    @Override
    public void callBack(Object obj) {

    }

    @Override public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }



    /**
     * goJfxx and goZhtz have the same names as the town screen's bridge methods but open the rural
     * screens.
     */
    public class JsApi {
        @JavascriptInterface
        public void goJfxx(Object obj){
            GotoUtil.gotoActivity(activity,PaymentInfoYearsRuralActivity.class);
        }
        @JavascriptInterface
        public void goZhtz(Object obj){
            GotoUtil.gotoActivity(activity,PersonalAccountsYearsRuralActivity.class);
        }

        @JavascriptInterface
        public void goDyxx(Object obj){
            GotoUtil.gotoActivity(activity,TrementMsgRuralActivity.class);
        }

    }

}
