/*
 * Shows the departure page for one bus line, titled with the "msg" extra that BusLinesListActivity
 * passes from its page.
 */
package com.zalneno.ecard.ui.app.bus;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 *  公交发车信息
 */
public class BusLinesDetailsActivity extends BaseHtmlActivity {





    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        // The cast throws ClassCastException if the extra is not a String, and a missing extra
        // leaves the title null.
        String msg = (String) getIntent().getSerializableExtra("msg");
        loadUrl("d31-bus-lines-details");
        setTitle(msg);
    }




    @Override
    public void callBack(Object data) {
    }

    public class JsApi {
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
