/*
 * Hosts the passenger-transport query page and routes its requests to native screens: a detail web
 * view, the transport result screen, city selection and the phone dialer. City selection is
 * started for a result under REQUEST_CODE. When a started screen returns RESULT_OK, the page is
 * told to refresh, because SelectCityActivity returns only a result code and no data.
 */
package com.zalneno.ecard.ui.app.transport;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * 长途客运查询-加载H5
 */
public class PassengerTransportActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("passenger-transport");
        this.setTitle("长途客运查询");
    }

    public static final int REQUEST_CODE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that finishes with RESULT_OK
        // triggers the refresh, while cancelled returns leave the page as it is.
        if(resultCode == RESULT_OK){
            callJsMethod("refresh");
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {
        //小计寄存
        @JavascriptInterface
        public void smallStorage(Object data) {
            // The page's argument is turned into a string and wrapped, together with a fixed
            // title, in a UrlVO that is passed to WebViewDetailActivity under the extra key UrlVO.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class,"UrlVO",new UrlVO("小计寄存",data.toString()));
        }

        //客运查询
        @JavascriptInterface
        public void transportResult(Object data) {
            GotoUtil.gotoActivity(PassengerTransportActivity.this,TransportResultActivity.class);
        }

        //选择城市
        @JavascriptInterface
        public void selectCity(Object data) {
            GotoUtil.gotoForResultActivity(activity, SelectCityActivity.class,REQUEST_CODE);
        }

        //电话
        @JavascriptInterface
        public void phone(Object data) {
            // The number to call is whatever the page passes, converted with toString.
            Utils.callPhone(activity,data.toString());
        }
    }


}
