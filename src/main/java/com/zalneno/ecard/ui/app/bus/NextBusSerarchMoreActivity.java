/*
 * Shows the extended route search page "search-bus-route-gd". Its JsApi forwards the chosen stop
 * or line to NextBusZdActivity or NextBusRealTimeActivity, passing the page's value unchanged as
 * the "msg" extra.
 */
package com.zalneno.ecard.ui.app.bus;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class NextBusSerarchMoreActivity extends BaseHtmlActivity {








    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("search-bus-route-gd");
        setTitle("搜索");


    }


    @Override
    public void callBack(Object data) {

    }

    public class JsApi {

        /**
         * The target screen casts msg to String for its title, so the page must send a string.
         */
        @JavascriptInterface
        public void nextBusZd(Object msg){
            GotoUtil.gotoActivity(NextBusSerarchMoreActivity.this,NextBusZdActivity.class,"msg",msg);
        }

        @JavascriptInterface
        public void realTimeBus(Object msg){
            GotoUtil.gotoActivity(NextBusSerarchMoreActivity.this,NextBusRealTimeActivity.class,"msg",msg);
        }

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
