/*
 * Shows the usage rules page "rule-declaration" with the title set in loadHtml; all other
 * overrides are empty.
 */
package com.zalneno.ecard.ui.app.bus;

import com.zalneno.ecard.base.BaseHtmlActivity;

import java.util.Timer;

public class BusRuleActivity extends BaseHtmlActivity {




    private Timer timer=new Timer();
    @Override
    protected void loadHtml() {


        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("rule-declaration");



        setTitle("使用规则");
    }


    @Override
    public void callBack(Object data) {

    }



    /**
     * Has no methods, so the loaded page has nothing it can call back into this activity.
     */
    public class JsApi {

    }


    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
