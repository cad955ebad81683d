/*
 * Shows the airport bus page in the shared web view: loadHtml registers an empty JsApi bridge,
 * loads "11-26-busDetails" and sets the title, while the other callbacks do nothing.
 */
package com.zalneno.ecard.ui.app.bus;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 *机场大巴
 */
public class AirportBusActivity extends BaseHtmlActivity {






    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("11-26-busDetails");
        setTitle("机场大巴");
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
