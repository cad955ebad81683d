/*
 * Serves as the pension query entry point: it loads the endowment-search page and gives its script
 * three routes, to the rural, town and employer pension screens. Each bridge method opens its
 * screen and ignores its argument, and the other hooks do nothing.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 养老保险查询
 */

public class EndowmentSearchActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("endowment-search");
        setTitle("养老保险");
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

    /**
     * Together with the bridges of the rural and town screens, this forms the tree of screens
     * reached from the pension search page.
     */
    public class JsApi {

        /**
         * 新（老）农保
         */
        @JavascriptInterface
        public void goEndowmentBasicInfoRural(Object obj){
            GotoUtil.gotoActivity(activity,EndowmentBasicInfoRuralActivity.class);
        }

        /**
         * 新农合、城镇居民
         */
        @JavascriptInterface
        public void goEndowmentBasicInfoTown(Object obj){
            GotoUtil.gotoActivity(activity,EndowmentBasicInfoTownActivity.class);
        }

        /**
         * 单位基本养老保险
         */
        @JavascriptInterface
        public void goInstBasicEndowment(Object obj){
            GotoUtil.gotoActivity(activity,InstBasicEndowmentActivity.class);
        }
    }
}
