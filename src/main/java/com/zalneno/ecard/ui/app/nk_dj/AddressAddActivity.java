/*
 * Hosts the address editing web page and lets it pick a location from a map. The page's showMap
 * call opens MapAddressListActivity for a result. When that returns OK with a PoiInfo, the place
 * name, longitude and latitude are pushed back into the page through setMapAddress. The page's
 * close call marks this screen RESULT_OK and finishes it, so the opener can tell that an address
 * was saved.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 新增地址
 */
public class AddressAddActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        // The bridge object is added before the page loads, so the page's scripts can reach it.
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("dj-address-add");
        setTitle("地址编辑");
    }

    @Override
    public void callBack(Object o) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
            // A result without a PoiInfo extra leaves the form unchanged. Longitude is passed
            // before latitude.
            if (poiInfo != null) {
                callJsMethod("setMapAddress", poiInfo.name,String.valueOf(poiInfo.location.longitude), String.valueOf(poiInfo.location.latitude));
            }
        }
    }

    @Override
    public void rightOnClick() {

    }


    public class JsApi {

        @JavascriptInterface
        public void showMap(Object o) {
            GotoUtil.gotoForResultActivity(activity, MapAddressListActivity.class, 1002);

        }

        @JavascriptInterface
        public void close(Object o) {
            AddressAddActivity.this.setResult(RESULT_OK);
            finish();
        }
    }

}
