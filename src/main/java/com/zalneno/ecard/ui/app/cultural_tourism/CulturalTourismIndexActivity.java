/*
 * Hub for the cultural tourism section. It loads the index page under a fixed title and exposes
 * five bridge methods, each opening one sub-screen with the page's argument as that screen's title
 * extra.
 */
package com.zalneno.ecard.ui.app.cultural_tourism;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 说明:杨凌文旅_首页
 */

public class CulturalTourismIndexActivity extends BaseHtmlActivity {


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d40-CulturalTourism-index");
        setTitle("杨凌文旅");
    }

    public void setT(String t){
        setTitle(t);
    }
    public class JsApi {

        /**
         * Each method here follows the same pattern. The argument's toString goes to go under the
         * key title, and the target reads it back with getSerializableExtra and a String cast. For
         * example, lsygDetail("x") opens LsygCulturalTourismIndexActivity titled x.
         */
        @JavascriptInterface
        public void nszlDetail(Object object){
            go(NszlCulturalTourismIndexActivity.class,"title",object.toString());
        }

        @JavascriptInterface
        public void lsygDetail(Object object){
            go(LsygCulturalTourismIndexActivity.class,"title",object.toString());
        }

        @JavascriptInterface
        public void gogjmrList(Object object){
            go(AncientCelebritiesListActivity.class,"title",object.toString());
        }

        @JavascriptInterface
        public void goYLTourismDetail(Object object){
            go(YangLingDetailsActivity.class,"title",object.toString());
        }

        @JavascriptInterface
        public void whycList(Object object){
            go(WenhuaYcDetailsActivity.class,"title",object.toString());
        }
    }


    @Override
    public void rightOnClick() {

    }
}
