/*
 * Entry screen of the power section. It loads the section's web page and lets the page open either
 * the business consultation list or the authorization query screen.
 */
package com.zalneno.ecard.ui.app.power;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PowerEctionActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        // Both bridge methods ignore the argument from the page and only start the target
        // activity.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("power-ection");
        setTitle("电力专区");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        // 业务列表
        @JavascriptInterface
        public void powerZoneList(Object con) {
            GotoUtil.gotoActivity(PowerEctionActivity.this, PowerZoneListActivity.class);
        }

        // 授权查询
        @JavascriptInterface
        public void authorizationQuery(Object con) {
            GotoUtil.gotoActivity(PowerEctionActivity.this, AuthorizationQueryActivity.class);
        }
    }
}
