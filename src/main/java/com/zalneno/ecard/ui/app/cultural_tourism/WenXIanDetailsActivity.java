/*
 * Shows a literature list in a web page and opens a tapped document in the PDF viewer. The
 * celebrity detail screen opens it.
 */
package com.zalneno.ecard.ui.app.cultural_tourism;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.base.PdfBaseWebViewActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 说明:相关文献 or 名人文献
 */

public class WenXIanDetailsActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d40-literature-list");
        setTitle("相关文献");
    }

    public void setT(String t){
        setTitle(t);
    }
    public class JsApi {

        /**
         * Works like the detail screen's method of the same name: the page's argument string
         * becomes the URL of a UrlVO labelled 相关文献, passed under the key UrlVO. This activity is
         * the launching context.
         */
        @JavascriptInterface
        public void rwtjWxDetailLink(Object object){
            //调用pdf浏览器
            GotoUtil.gotoActivity(WenXIanDetailsActivity.this,
                    PdfBaseWebViewActivity.class,
                    "UrlVO", new UrlVO("相关文献",object.toString()));
        }

    }

    @Override
    public void rightOnClick() {

    }
}
