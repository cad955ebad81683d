/*
 * Hosts the address selection page and returns the chosen address to its caller in the "data"
 * extra. The page can add a new address with request 1002, after which refresh reloads the list.
 * It can pick a point on the map with request 1004, whose PoiInfo is returned directly. Or it can
 * select an existing entry, whose value is passed back as its string form.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class AddressSelectActivity extends BaseHtmlActivity {

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-address-select");
        setTitle("地址选择");
    }

    @Override
    public void callBack(Object o) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 1002 comes from addAddress and 1004 from showMap; other request codes are
            // ignored.
            if (requestCode == 1002) {
                callJsMethod("refresh");
            } else if (requestCode == 1004) {
                PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
                Intent intent = new Intent();
                // A map result is packed as name|latitude|longitude, for example "Gate
                // A|31.2|121.5", with latitude first.
                intent.putExtra("data", poiInfo.name + "|" + poiInfo.getLocation().latitude + "|" + poiInfo.getLocation().longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void addAddress(Object o) {
            GotoUtil.gotoForResultActivity(activity, AddressAddActivity.class, 1002);
        }

        @JavascriptInterface
        public void showMap(Object o) {
            GotoUtil.gotoForResultActivity(activity, MapAddressListActivity.class, 1004);
        }

        @JavascriptInterface
        public void selectAddress(Object o) {
            Intent intent = new Intent();
            intent.putExtra("data", o.toString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
