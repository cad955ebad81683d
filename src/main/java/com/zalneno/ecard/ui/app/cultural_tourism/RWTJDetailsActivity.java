/*
 * Shows the person gallery page under a fixed title. The celebrity detail screen opens it without
 * extras, and its bridge object declares no methods.
 */
package com.zalneno.ecard.ui.app.cultural_tourism;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:人位推荐_详情
 */

public class RWTJDetailsActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d40-ancient-celebrities-detail");
        setTitle("人物图集");
    }

    public void setT(String t){
        setTitle(t);
    }

    public class JsApi {


    }

    @Override
    public void rightOnClick() {

    }
}
