/*
 * Shows the "d27-nearby-school" page titled 区内学校. When the page calls schoolDetails, it opens
 * NearbySchoolDetailsActivity.
 */
package com.zalneno.ecard.ui.app.index;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class NearbySchoolActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d27-nearby-school");
        setTitle("区内学校");
    }

    public class JsApi {
        @JavascriptInterface
        public void schoolDetails(Object obj) {
            // The argument from the page is ignored, so every school opens the same details screen
            // and no data is passed on.
            go(NearbySchoolDetailsActivity.class);
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }
}
