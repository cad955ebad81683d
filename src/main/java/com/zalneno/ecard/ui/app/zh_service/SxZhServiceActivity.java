/*
 * Shows the d38-smart-government page and lets it open other pages natively. JsApi.openPage turns
 * a JSON string from the page into a UrlVO and starts WebViewDetailActivity with it.
 */
package com.zalneno.ecard.ui.app.zh_service;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SxZhServiceActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("d38-smart-government");
        setTitle("数据分析");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void openPage(Object o) {
            Log.d("aaaa",o.toString());
            try {
                // The string form of o must be a JSON object with both "remark" and "name". If
                // either key is missing or parsing fails, the JSONException is caught and no
                // screen opens.
                JSONObject jsonObject = new JSONObject(o.toString());
                // UrlVO takes remark first, then name, and travels under the "UrlVO" extra key.
                GotoUtil.gotoActivity(activity, WebViewDetailActivity.class,"UrlVO",
                        new UrlVO(jsonObject.getString("remark"),jsonObject.getString("name")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
