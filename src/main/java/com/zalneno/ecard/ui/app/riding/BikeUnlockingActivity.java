/*
 * Shows the unlocking web page and lets it report the unlock result through JsApi.unlocking, which
 * moves on to the matching riding screen and closes this one.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class BikeUnlockingActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d6-unlock");

        setTitle("取车中");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void unlocking(Object obj) {
            // Status codes: -1 goes to the timeout page, 1 to riding, 2 to recharge, 3 to service
            // hours; any other value skips navigation, but finish still runs for every status.
            switch (obj.toString()) {
                case "-1":
                    /**解锁中停车,请重新开锁*/
                    go(BikeTimeOutActivity.class);
                    break;
                case "1":
                    /**解锁中-成功*/
                    go(BikeRidingActivity.class);
                    break;
                case "2":
                    /**解锁中-余额不足*/
                    go(BikeRechargeActivity.class);
                    break;
                case "3":
                    /**解锁中-服务时段*/
                    go(BikeServiceTimeActivity.class);
                    break;
            }
            finish();
        }
    }
}
