/*
 * Shows the page for one real-time line or stop, titled with the "msg" extra or the default 实时公交
 * text when that is empty. Its JsApi lets the page open NextBusRealTimeActivity, again passing its
 * value as "msg".
 */
package com.zalneno.ecard.ui.app.bus;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.ta.utdid2.android.utils.StringUtils;

/**
 *    杨凌实时公交 *路
 */
public class NextBusZdActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("next-bus-zd");

        // The cast expects a String; the JsApi callers in this package hand over the page's value
        // as msg unchanged.
        String title= (String) getIntent().getSerializableExtra("msg");

        setTitle(StringUtils.isEmpty(title)?"实时公交":title);
    }


    @Override
    public void callBack(Object data) {

    }


    public class JsApi {

        @JavascriptInterface
        public void realTimeBus(Object msg){
            GotoUtil.gotoActivity(NextBusZdActivity.this,NextBusRealTimeActivity.class,"msg",msg);
        }

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
