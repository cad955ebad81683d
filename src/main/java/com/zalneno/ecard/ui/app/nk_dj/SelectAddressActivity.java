/*
 * Shows the delivery address picker web page. Its script can finish the screen with RESULT_OK or
 * open the add-address screen. Each time the screen becomes visible again, the page is refreshed.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class SelectAddressActivity extends BaseHtmlActivity{

    /**
     * Counts onResume calls so that the first one, right after loading, can be told apart from
     * later returns.
     */
    private int tag = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-select-address");
        setTitle("选择收货地址");
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object info) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, when the page has just loaded. Later resumes, for example after
        // AddressAddActivity closes, reload the page's list.
        if (tag > 0){
            callJsMethod("refresh");
        }
        tag++;
    }

    public class JsApi {
        @JavascriptInterface
        public void selectAddress(Object obj){
            // The result carries no Intent data; the caller learns only that an address was
            // chosen.
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void addAddress(Object obj){
            go(AddressAddActivity.class);
        }
    }
}
