/*
 * Shows the user's consultation history page. The page can open the add form or a consultation's
 * details, and it is told to reload its list each time the user comes back to this screen.
 */
package com.zalneno.ecard.ui.app.power;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PowerZoneMyListActivity extends BaseHtmlActivity {

    /**
     * Counts onResume calls; only whether it is still zero matters.
     */
    private int tag = 0;

    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("power-zone-my-list");
        setTitle("历史咨询");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首次显示时不刷新，之后每次回到页面时刷新列表
        if (tag > 0) {
            callJsMethod("refresh");
        }
        tag++;
    }

    public class JsApi {

        // 添加咨询
        @JavascriptInterface
        public void powerZoneAddDemand(Object con) {
            GotoUtil.gotoActivity(PowerZoneMyListActivity.this, PowerZoneAddDemandActivity.class);
        }

        // 咨询详情
        @JavascriptInterface
        public void powerZoneDemandDetails(Object con) {
            GotoUtil.gotoActivity(PowerZoneMyListActivity.this, PowerZoneDemandDetailsActivity.class);
        }
    }
}
