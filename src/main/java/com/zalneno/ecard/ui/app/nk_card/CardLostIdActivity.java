/*
 * Shows a web page for reporting a card lost by ID number. The page's goForget call switches to
 * the card-number version of the flow, and the other hooks are empty.
 */
package com.zalneno.ecard.ui.app.nk_card;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 实体卡挂失（证件号码挂失）界面
 */
public class CardLostIdActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("card-lost-id");
        setTitle("挂失");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goForget(Object o) {
            // The argument is ignored, so nothing the page has entered is carried over to the next
            // screen.
            GotoUtil.gotoActivity(activity, CardLostNumberActivity.class);
        }
    }
}
