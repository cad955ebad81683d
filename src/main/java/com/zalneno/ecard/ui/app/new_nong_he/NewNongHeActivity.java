/*
 * Serves as a menu page: the web page calls one of four JsApi methods and each opens a different
 * native screen of this package. The handler, right-button and callback hooks are empty, so all
 * navigation starts from the page.
 */
package com.zalneno.ecard.ui.app.new_nong_he;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 新农合界面
 */
public class NewNongHeActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d31-new-nongh");
        setTitle("杨凌新农合");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object o) {

    }

    /**
     * Each method ignores its argument, so the page picks a destination only by which method it
     * calls, and no data reaches the opened screen.
     */
    public class JsApi {
        @JavascriptInterface
        public void paymentRecord(Object o) {
            GotoUtil.gotoActivity(activity, PaymentRecordActivity.class);
        }
        @JavascriptInterface
        public void outpatientReimbursement(Object o) {
            GotoUtil.gotoActivity(activity, PatientReimburseActivity.class);
        }
        @JavascriptInterface
        public void zhuYuanBaoXiao(Object o) {
            GotoUtil.gotoActivity(activity, ZhuYuanBaoXiaoActivity.class);
        }
        @JavascriptInterface
        public void noticeList(Object o) {
            GotoUtil.gotoActivity(activity, NoticeListActivity.class);
        }
    }
}
