/*
 * Shows the stop map page. Its only bridge call, nextBusZd, opens NextBusZdActivity with the
 * page's value as the "msg" title extra. callBack and setHandler are not overridden here, so the
 * base class versions apply.
 */
package com.zalneno.ecard.ui.app.bus;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 *   站点地图
 */
public class NextBusSiteMapActivity extends BaseHtmlActivity {



    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("bus-site-map");
        setTitle("站点地图");
    }











    public class JsApi {

        @JavascriptInterface
        public void nextBusZd(Object msg){
            GotoUtil.gotoActivity(activity,NextBusZdActivity.class,"msg",msg);
        }

    }

    @Override
    public void rightOnClick() {

    }
}
