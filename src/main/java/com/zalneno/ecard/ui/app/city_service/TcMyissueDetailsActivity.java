/*
 * Shows the details of one of the user's posts in a web page. It lets the script open the edit
 * form, dial a number or share to WeChat. When the edit form returns RESULT_OK, this screen passes
 * RESULT_OK up and closes, so the list below it refreshes.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.toolkit.WxShareUtil;

/**
 * 我的发布详情
 */

public class TcMyissueDetailsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-myissue-details");
        setTitle("我发布的详情");
    }



    public class JsApi {
        @JavascriptInterface
        public void goUpdate(Object data) {
            //修改
            GotoUtil.gotoForResultActivity(activity, TcIsSueInfoActivity.class,100);
        }

        @JavascriptInterface
        public void callPhone(Object data) {
            //联系买家
            Utils.callPhone(activity, data.toString());
        }

        @JavascriptInterface
        public void shareApp(Object data) {
            //分享
            String[] arr = data.toString().split("\\|", -1);
            WxShareUtil.share(activity, arr[0], arr[1], arr[2], arr[3], arr[4]);
        }
    }

    @Override
    public void callBack(Object data) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the edit result up and closes, so TcMyIssueListActivity gets RESULT_OK and
        // refreshes its list.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
