/*
 * Shows the d12-water-index user list and acts as the hub for the water screens: the bridge opens
 * the payment record list, the payment form or the add-user form. Only add-user is started for a
 * result under REQUEST_CODE. When a returning screen reports RESULT_OK, the page's refresh method
 * is called so that a newly added user appears.
 */
package com.zalneno.ecard.ui.app.water;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 水费缴纳用户列表
 */
public class WaterPayIndexActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d12-water-index");
        this.setTitle("水费缴纳用户列表");
    }

    public static final int REQUEST_CODE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here, and an add-user form that is cancelled or left with
        // back leaves the list unrefreshed.
        if (resultCode == RESULT_OK) {
            callJsMethod("refresh");
        }
    }

    @Override
    public void rightOnClick() {

    }


    public class JsApi {

        //缴费记录
        @JavascriptInterface
        public void payRecord(Object data) {
            go(WaterPayRecordActivity.class);
        }

        //新增用户
        @JavascriptInterface
        public void addUser(Object data) {
            GotoUtil.gotoForResultActivity(activity, WaterAddUserActivity.class,REQUEST_CODE);
        }

        //水费缴纳
        @JavascriptInterface
        public void waterPay(Object data) {
            go(WaterPayActivity.class);
        }

    }
}
