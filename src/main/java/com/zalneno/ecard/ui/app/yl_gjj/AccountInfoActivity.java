/*
 * Serves as the housing fund hub: it loads the account-info page and gives its script three bridge
 * methods, each opening the account detail, account list or loan screen in this package.
 */
package com.zalneno.ecard.ui.app.yl_gjj;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 公积金账户信息
 * 1.公积金明细
 * 2.公积金账户信息*
 * 3.贷款明细
 */
public class AccountInfoActivity extends BaseHtmlActivity {

    public final static int REQUEST_CODE = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("account-info");
        setTitle("杨凌公积金");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Every method ignores its argument, so the page chooses the screen only by which method it
     * calls.
     */
    public class JsApi {
        /**
         * 公积金账户信息
         */
        @JavascriptInterface
        public void goAccountInfoDetail(Object obj){
            GotoUtil.gotoActivity(activity,AccountInfoDetailActivity.class);
        }

        /**
         * 公积金账户明细
         */
        @JavascriptInterface
        public void goAccountList(Object obj){
            GotoUtil.gotoActivity(activity,AccountListActivity.class);
        }

        /**
         * 贷款明细
         */
        @JavascriptInterface
        public void goAccountLoan(Object obj){
            GotoUtil.gotoActivity(activity,AccountLoanActivity.class);
        }
    }
}
