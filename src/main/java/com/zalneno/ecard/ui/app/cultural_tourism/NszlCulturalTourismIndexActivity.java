/*
 * Detail web page whose title comes from the title extra sent by the cultural tourism index. Its
 * JsApi bridge object declares no methods.
 */
package com.zalneno.ecard.ui.app.cultural_tourism;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:农神展览_详情
 */

public class NszlCulturalTourismIndexActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d40-agriculturalHistory-list");
        setTitle((String) getIntent().getSerializableExtra("title"));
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
