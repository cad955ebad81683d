/*
 * Shows the bus route search page and handles its three JsApi calls. nextBusZd and realTimeBus
 * open those screens with the page's value as the "msg" title extra, while searchBusRouteGd opens
 * the extended search screen without passing anything.
 */
package com.zalneno.ecard.ui.app.bus;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class NextBusSerarchActivity extends BaseHtmlActivity {



    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("search-bus-route");
        setTitle("搜索");

    }


    @Override
    public void callBack(Object data) {

    }

    public class JsApi {

        @JavascriptInterface
        public void nextBusZd(Object msg){
            GotoUtil.gotoActivity(NextBusSerarchActivity.this,NextBusZdActivity.class,"msg",msg);
        }


        @JavascriptInterface
        public void searchBusRouteGd(Object msg){
            GotoUtil.gotoActivity(NextBusSerarchActivity.this,NextBusSerarchMoreActivity.class);
        }
        @JavascriptInterface
        public void realTimeBus(Object msg){
            GotoUtil.gotoActivity(NextBusSerarchActivity.this,NextBusRealTimeActivity.class,"msg",msg);
        }

    }


    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
