/*
 * Shows a web page listing shops and lets its script open the cart, a shop's goods list or a goods
 * detail screen. The title comes from the "msg" extra when the caller passes one, otherwise a
 * default.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class ShopsListActivity extends BaseHtmlActivity {

    private String url = "";

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-shops-list");

        // The extra is read as a Serializable and shown through toString; when it is absent, the
        // fixed default title is used.
        if (getIntent().hasExtra("msg")){
            setTitle(getIntent().getSerializableExtra("msg").toString());
        }else{
            setTitle("店铺列表");
        }

    }

    private void setUrl(){
        webView.loadUrl(url);
    }

    @Override
    public void setHandler() {
        super.setHandler();
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void goCart(Object obj){
            go(CarListActivity.class);
        }

        @JavascriptInterface
        public void shopsDetails(Object obj){
            go(GoodsListActivity.class);
        }

        @JavascriptInterface
        public void goodsDetails(Object obj){
            go(GoodsDetailsActivity.class);
        }

    }

}
