/*
 * Shows the manual phone-book search result page, and lets the page dial a chosen number through
 * Utils.callPhone.
 */
package com.zalneno.ecard.ui.app.phone_book;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.Utils;

public class PhoneSearchActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("phone-search-result");
        setTitle("便民通讯录");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        @JavascriptInterface
        public void phone(Object content) {
            // The number arrives as the page's argument and is converted with toString. A null
            // argument throws NullPointerException before any dialing.
            Utils.callPhone(activity, content.toString());
        }
    }
}
