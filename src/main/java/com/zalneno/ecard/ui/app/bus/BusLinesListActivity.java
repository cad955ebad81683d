/*
 * Shows the bus line query list and lets its page open one line: the page calls busLineDetails on
 * the JsApi bridge registered in loadHtml, which starts BusLinesDetailsActivity with the page's
 * value as its "msg" extra.
 */
package com.zalneno.ecard.ui.app.bus;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class BusLinesListActivity extends BaseHtmlActivity {



    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d31-bus-lines-list");

        setTitle("公交线路查询");
    }


    @Override
    public void callBack(Object data) {

    }


    public class JsApi {
        /**
         * The value from JavaScript is forwarded unchanged, and the details screen casts it to
         * String for its title.
         */
        @JavascriptInterface
        public void busLineDetails(Object msg){
            GotoUtil.gotoActivity(activity,BusLinesDetailsActivity.class,"msg",msg);
        }
    }


    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
