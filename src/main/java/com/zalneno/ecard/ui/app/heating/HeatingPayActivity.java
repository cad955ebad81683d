/*
 * Shows the heating fee page and lets it open follow-up pages in the generic web detail screen,
 * always under the same heating fee title.
 */
package com.zalneno.ecard.ui.app.heating;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * 暖气费缴纳
 */
public class HeatingPayActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-heating-pay");
        setTitle("暖气费缴纳");

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goDetails(Object data) {
            // The page decides the address: data's string form becomes the UrlVO's second value,
            // so data must not be null.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO",
                    new UrlVO("暖气费缴纳", data.toString()));
        }

    }

}
