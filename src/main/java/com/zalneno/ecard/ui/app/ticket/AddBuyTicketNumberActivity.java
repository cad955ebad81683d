/*
 * Hosts the web page for adding a ticket buyer and bridges it to native code through JsApi. The
 * page can close this screen with RESULT_OK, so a caller that started it for a result learns the
 * add finished, or it can open the pay-password check. Each resume after the first asks the page
 * to reload its data.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;

/**
 * 新增买票人
 */
public class AddBuyTicketNumberActivity extends BaseHtmlActivity {

    //控制刷新标记
    private int tag = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d39-add-buyticktes-number");
        setTitle("新增购票人");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        //通知web页面刷新
        if (tag > 0) {
            // Skipped on the first resume, which follows creation: tag is 0 then and only becomes
            // 1, so the next resume, back from the password check, refreshes.
            callJsMethod("refresh");
        }
        tag++;
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }


    public class JsApi {


        /**
         * 执行页面关闭
         *
         * @param obj
         */
        @JavascriptInterface
        public void closeAddPage(Object obj) {
            // RESULT_OK is set before finish() so the caller receives it in onActivityResult.
            setResult(RESULT_OK);
            finish();
        }



        /**
         * 支付密码验证
         *
         * @param obj
         */
        @JavascriptInterface
        public void payPasswordVerification(Object obj) {
            go(PayPasswordVerifyActivity.class);
        }

    }
}
