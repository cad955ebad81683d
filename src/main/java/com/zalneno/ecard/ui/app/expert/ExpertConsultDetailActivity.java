/*
 * Shows one past consultation in a web page under a fixed title. Its handler, callback and bridge
 * object hold no behaviour.
 */
package com.zalneno.ecard.ui.app.expert;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:咨询历史_详情
 */

public class ExpertConsultDetailActivity extends BaseHtmlActivity {

  


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d28-consult-details");
        setTitle("咨询详情");
    }

    public class JsApi {



    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object response) {

    }

}
