/*
 * Shows the credit-function web page and exposes a JsApi object through which the page's scripts
 * open native screens. Each JsApi method starts one of the Xy list activities, and some forward
 * the value v from the page under the extra key "msg".
 */
package com.zalneno.ecard.ui.app.yl_xy;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class CreditFunctionActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        // Registered before loadUrl so the object is in place when the page starts calling it.
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("credit-function");
        setTitle("信用杨凌");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void endowment(Object v) {
           go(XyAdministrativeListActivity.class);
        }

        @JavascriptInterface
        public void medicainSurance(Object v) {
            // Forwards v under "msg" even when it is null, unlike industrialInjury and birth.
            GotoUtil.gotoActivity(CreditFunctionActivity.this,XyPunishListActivity.class,"msg",v);//行政处罚
        }

        @JavascriptInterface
        public void industrialInjury(Object v) {
            // Only a non-null v opens the screen, and XyBlackPublicityColumnActivity reads it to
            // choose its title.
            if (v != null){
                GotoUtil.gotoActivity(CreditFunctionActivity.this,XyBlackPublicityColumnActivity.class,"msg",v);
            }
        }

        @JavascriptInterface
        public void birth(Object v) {
            if (v != null){
                GotoUtil.gotoActivity(CreditFunctionActivity.this,XyBlackPublicityColumnActivity.class,"msg",v);
            }
        }

        @JavascriptInterface
        public void unemployInsurance(Object v) {
            go(XyRandomListActivity.class);
        }
    }
}
