/*
 * Entry screen for the ticket pre-sale: it loads the "d39-enter-ngh" page and exposes JsApi calls
 * for choosing tickets, real-name certification, the stop-sales screen and an external
 * registration page. The right-hand button opens MyTicketActivity. Right after loading, it shows a
 * notice dialog whose confirm button closes the whole screen.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;

/**
 * 农高会门票预售
 */
public class EnterTicketActivity extends BaseHtmlActivity {



    public static final int REQUEST_CODE = 100;


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d39-enter-ngh");
        setTitle("农高会");


        //提示
        new MaterialDialog.Builder(this).title("提示：").content("敬请期待第28届农高会！").positiveText("确定").autoDismiss(false).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // Finishing after the dismiss closes the screen itself, not just the dialog.
                finish();
            }
        }).show().setCanceledOnTouchOutside(false);

    }

    @Override
    public void callBack(Object obj) {

    }


    public class JsApi {

        /**
         * 选择门票
         *
         * @param obj
         */
        @JavascriptInterface
        public void goChoseTickets(Object obj) {
            GotoUtil.gotoActivity(EnterTicketActivity.this.activity, ChooseTicketActivity.class);

        }

        /**
         * 实名制认证
         *
         * @param obj
         */
        @JavascriptInterface
        public void goCertification(Object obj) {
            GotoUtil.gotoActivity(EnterTicketActivity.this.activity, CertificationActivity.class);
        }

        /**
         * 停止购票
         *
         * @param obj
         */
        @JavascriptInterface
        public void goStopBuyTickets(Object obj) {
            GotoUtil.gotoActivity(EnterTicketActivity.this.activity, StopBuyTicketActivity.class);

        }

        /**
         * 专业观众注册
         *
         * @param obj
         */
        @JavascriptInterface
        public void goZYGZZC(Object obj) {
            // The page passes the target URL as the argument; its text plus the fixed title
            // becomes a UrlVO handed to WebViewDetailActivity under the key "UrlVO".
            GotoUtil.gotoActivity(EnterTicketActivity.this, WebViewDetailActivity.class, "UrlVO", new UrlVO("专业观众注册", obj.toString()));
        }


    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {
        go(MyTicketActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, the first included, since there is no tag counter here.
        callJsMethod("refresh");

    }
}
