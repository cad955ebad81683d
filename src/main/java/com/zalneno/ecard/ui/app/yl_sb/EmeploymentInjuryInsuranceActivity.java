/*
 * Loads the emeployment-injury-insurance page and gives its script two routes: goUnemploPayinfo
 * opens UnemploPayinfoActivity and goUnemploGrantinfo opens UnemploGrantinfoActivity. Both bridge
 * methods ignore their argument, and the other hooks do nothing.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class EmeploymentInjuryInsuranceActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("emeployment-injury-insurance");
        setTitle("失业保险");
    }


    @Override
    public void callBack(Object obj) {

    }

    @Override public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }



    public class  JsApi{
        @JavascriptInterface
        public void goUnemploPayinfo(Object obj){
            GotoUtil.gotoActivity(activity,UnemploPayinfoActivity.class);
        }

        @JavascriptInterface
        public void goUnemploGrantinfo(Object obj){
            GotoUtil.gotoActivity(activity,UnemploGrantinfoActivity.class);
        }

    }
}
