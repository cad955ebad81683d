/*
 * Shows a person's detail page and gives its script three native exits: the person gallery screen,
 * the literature list screen, and a PDF viewer for a single document link.
 */
package com.zalneno.ecard.ui.app.cultural_tourism;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.base.PdfBaseWebViewActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 说明:古今名人_详情
 */

public class AncientCelebritiesDetailsActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d40-figure-detail");
        setTitle("人物详情");
    }

    /**
     * Lets other code replace the fixed title that loadHtml sets.
     */
    public void setT(String t){
        setTitle(t);
    }

    public class JsApi {

        /**
         * Opens the gallery screen with no extras, so the page's argument is not passed on.
         */
        @JavascriptInterface
        public void rwtjDetail(Object object){
            go(RWTJDetailsActivity.class);
        }

        @JavascriptInterface
        public void rwtjWxDetail(Object object){
            go(WenXIanDetailsActivity.class);
        }

        /**
         * The page's argument, as a string, becomes the URL of a UrlVO labelled 相关文献. That UrlVO
         * is handed to the PDF viewer under the key UrlVO.
         */
        @JavascriptInterface
        public void rwtjWxDetailLink(Object object){
            //调用pdf浏览器
            GotoUtil.gotoActivity(AncientCelebritiesDetailsActivity.this,
                    PdfBaseWebViewActivity.class,
                    "UrlVO", new UrlVO("相关文献",object.toString()));
        }

    }

    @Override
    public void rightOnClick() {

    }
}
