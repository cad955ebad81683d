/*
 * Shows the d12-water-query page. Its one bridge method, waterUse, opens WaterQueryActivity, which
 * is the same class as this screen, and ignores the page's argument.
 */
package com.zalneno.ecard.ui.app.water;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 用水查询
 */

public class WaterQueryActivity extends BaseHtmlActivity{

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d12-water-query");
        this.setTitle("用水查询");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        //用水查询
        @JavascriptInterface
        public void waterUse(Object data) {
            go(WaterQueryActivity.class);
        }
    }
}
