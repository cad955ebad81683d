/*
 * Shows the real-time page for one line, titled with a fixed prefix plus the "msg" extra, and lets
 * the page open the line map or the bus QR code screen through JsApi.
 */
package com.zalneno.ecard.ui.app.bus;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.riding.BusQRCodeActivity;
import com.ta.utdid2.android.utils.StringUtils;

public class NextBusRealTimeActivity extends BaseHtmlActivity {



    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("real-time-bus");

        String title= (String) getIntent().getSerializableExtra("msg");

        // An empty title falls back to the default text, so the screen reads as the prefix
        // followed by 实时公交.
        setTitle("杨凌"+(StringUtils.isEmpty(title)?"实时公交":title));
    }



    public class JsApi {

        @JavascriptInterface
        public void busLineMap(Object msg){
            GotoUtil.gotoActivity(NextBusRealTimeActivity.this,BusLineMapActivity.class);
        }

        @JavascriptInterface
        public void busQRCode(Object msg){
            // go is inherited from the base class, while busLineMap uses GotoUtil; both methods
            // ignore msg.
            go(BusQRCodeActivity.class);
        }


    }



    @Override
    public void callBack(Object data) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
