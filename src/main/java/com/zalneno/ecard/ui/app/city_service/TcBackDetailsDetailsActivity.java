/*
 * Shows the details of a returned post in a web page and gives its script three native actions. It
 * can open the post form with no extras, dial a number, or share to WeChat from five
 * pipe-separated fields.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.toolkit.WxShareUtil;

/**
 * 我的发布退回详情
 */

public class TcBackDetailsDetailsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-myissue-back-details");
        setTitle("退回详情");
    }

    @Override
    public void callBack(Object data) {

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Left empty, so this page sets up no message handler of its own.
     */
    @Override
    public void setHandler() {

    }

    public class JsApi {
        @JavascriptInterface
        public void goUpdate(Object data) {
            //修改发布
            GotoUtil.gotoActivity(activity, TcIsSueInfoActivity.class);

        }

        @JavascriptInterface
        public void callPhone(Object data) {
            //联系卖家
            Utils.callPhone(activity, data.toString());
        }
        @JavascriptInterface
        public void shareApp(Object data) {
            //分享
            String[] arr = data.toString().split("\\|");
            WxShareUtil.share(activity,arr[0],arr[1],arr[2],arr[3],arr[4]);
        }
    }
}
