/*
 * Shows the business consultation list page. The title-bar right button opens the user's history
 * list, and the page can open the add form or a consultation's details.
 */
package com.zalneno.ecard.ui.app.power;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PowerZoneListActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("power-zone-list");
        setTitle("业务咨询");
        // This right-hand text is the button that rightOnClick answers.
        setRightText("历史咨询");
    }

    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, PowerZoneMyListActivity.class);
    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        // 添加咨询
        @JavascriptInterface
        public void powerZoneAddDemand(Object con) {
            // The page's argument is not passed on, so the opened screen gets no data about which
            // item was chosen.
            GotoUtil.gotoActivity(PowerZoneListActivity.this, PowerZoneAddDemandActivity.class);
        }

        // 咨询详情
        @JavascriptInterface
        public void powerZoneDemandDetails(Object con) {
            GotoUtil.gotoActivity(PowerZoneListActivity.this, PowerZoneDemandDetailsActivity.class);
        }
    }
}
