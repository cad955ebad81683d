/*
 * Shows one consultation's details page, and lets the page start a new question by replacing this
 * screen with the add-consultation form.
 */
package com.zalneno.ecard.ui.app.power;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PowerZoneDemandDetailsActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("power-zone-demand-details");
        setTitle("咨询详情");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        //再次提问
        @JavascriptInterface
        public void powerZoneAddDemand(Object con) {
            // finish does not stop this method, so the form still opens; going back from it then
            // skips this details page.
            finish();
            GotoUtil.gotoActivity(PowerZoneDemandDetailsActivity.this, PowerZoneAddDemandActivity.class);
        }
    }
}
