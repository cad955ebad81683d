/*
 * Shows the maternity insurance page and lets its script open BirthSecurityPayinfoActivity through
 * goBirthSecurityPayinfo, which ignores its argument; the other hooks are empty.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 生育保险
 */
public class BirthSecurityActivity extends BaseHtmlActivity {
    @Override protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("birth-security");
        setTitle("生育保险");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override public void rightOnClick() {

    }

    @Override public void setHandler() {

    }

    /**
     * This is the only bridge method, so it is the only way forward from this page.
     */
    public class JsApi {

        @JavascriptInterface
        public void goBirthSecurityPayinfo(Object obj){
            GotoUtil.gotoActivity(activity,BirthSecurityPayinfoActivity.class);
        }
    }
}
