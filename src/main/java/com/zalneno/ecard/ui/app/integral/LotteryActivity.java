/*
 * Shows the "d26-lottery" points draw page. Both the page's myPrize call and the title bar's right
 * button open MyPrizeActivity, so the prize list can be reached either way.
 */
package com.zalneno.ecard.ui.app.integral;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class LotteryActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d26-lottery");
        setTitle("积分抽奖");
    }

    @Override
    public void rightOnClick() {
        go(MyPrizeActivity.class);
    }

    public class JsApi {
        @JavascriptInterface
        public void myPrize(Object info) {
            // The page's argument is not used.
            go(MyPrizeActivity.class);
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void setHandler() {

    }
}
