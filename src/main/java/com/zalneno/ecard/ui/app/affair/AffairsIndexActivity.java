/*
 * Loads the "d31-affairs-index" page, titled 政务公开, and registers a JsApi object whose methods let
 * the page's script open the leader detail screen, the affairs detail screen or the list screen.
 * For the list screen, the script's argument becomes the screen title.
 */
package com.zalneno.ecard.ui.app.affair;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class AffairsIndexActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-affairs-index");
        setTitle("政务公开");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void ldxxDetails(Object msg) {
            go(LdxxDetailsActivity.class);
        }

        @JavascriptInterface
        public void affairsDetails(Object msg) {
            go(AffairsDetailsActivity.class);
        }

        /**
         * msg must be non-null because its text is passed on. The "title" key matches the one
         * AffairsListActivity reads in loadHtml.
         */
        @JavascriptInterface
        public void showList(Object msg) {
            //Title则作为动态的Title值
            go(AffairsListActivity.class, "title", msg.toString());

        }

    }
}
