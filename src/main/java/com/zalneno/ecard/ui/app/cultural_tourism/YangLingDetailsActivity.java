/*
 * Detail web page whose title comes from the title extra sent by the cultural tourism index. Its
 * bridge object declares no methods.
 */
package com.zalneno.ecard.ui.app.cultural_tourism;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:杨凌地标_详情
 */

public class YangLingDetailsActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d40-ant-mon-detail");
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
