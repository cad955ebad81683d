/*
 * Shows the user's fair tickets in the "my-ticket" page and reacts to push messages of type "4" in
 * two ways. One comes from the "extra" ExtraVO of the Intent that opened the screen, the other
 * from local broadcasts with MESSAGE_RECEIVED_ACTION_T while the screen is alive. The receiver is
 * registered in loadHtml and unregistered in onDestroy, so the two calls must stay paired.
 * Confirming the broadcast's dialog, or a RESULT_OK from a screen started for a result, asks the
 * page to refresh.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.ExtraVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.ui.app.yl_gjj.AccountInfoDetailActivity;

/**
 * 我的农高会门票
 */
public class MyTicketActivity extends BaseHtmlActivity {


    /**************************************接收JPush推送开始************************************************/
    private MessageReceiver mMessageReceiver;
    /**
     * Built from the class name, the action is "MyTicketActivity.MESSAGE_RECEIVED_ACTION"; a
     * sender must use exactly this value for onReceive to act.
     */
    public static final String MESSAGE_RECEIVED_ACTION_T = "MyTicketActivity" + "." + "MESSAGE_RECEIVED_ACTION";
    /**************************************接收JPush推送结束************************************************/


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("my-ticket");
        setTitle("我的农高会门票");


        //获取安放在Intent中的数据
        getJpushExtra();

        /**
         * 注册极光消息监听广播
         */
        registerMessageReceiver();
    }

    /**
     * 获取极光推送数据
     */
    private void getJpushExtra() {
        // Only an Intent carrying "extra" is inspected, so a normal open skips this whole block.
        if(getIntent().hasExtra("extra")) {
            ExtraVO extra = (ExtraVO)getIntent().getSerializableExtra("extra");//点击哪条通知转义可以获取到消息体里面的自定义值
            if(extra != null) {
                String stype = extra.getType();
                // Only type "4" is handled, with a plain alert; other types do nothing, and unlike
                // the broadcast path no refresh follows.
                switch (stype) {
                    case "4":
                        showAlert("验票成功");
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, so any screen started for a result that returns RESULT_OK
        // triggers a refresh, whatever its request code.
        switch (resultCode) {
            case RESULT_OK:
                callJsMethod("refresh");
                break;
            default:
                break;
        }
    }


    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        /**
         * 购买门票
         *
         * @param obj
         */
        @JavascriptInterface
        public void goBuyTicket(Object obj) {
            // Opens AccountInfoDetailActivity through GotoUtil; the page's argument is not read.
            GotoUtil.gotoActivity(MyTicketActivity.this.activity, AccountInfoDetailActivity.class);

        }

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Called once from loadHtml; the receiver kept in mMessageReceiver is the one onDestroy
     * unregisters, so it must not be replaced while registered.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION_T);
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance created in registerMessageReceiver, so no broadcast reaches
        // this screen after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The filter already limits delivery to this action; the check repeats it before
                // the "type" extra is read.
                if (MESSAGE_RECEIVED_ACTION_T.equals(intent.getAction())) {
                    LogUtils.e("接收到广播");
                    String type = intent.getStringExtra("type");
                    intent.getStringExtra("content");
                    // An empty or missing type is ignored; "4" shows a dialog that stays up until
                    // confirmed, and then the ticket list reloads.
                    if (!StringUtil.isStrEmpty(type)) {
                        switch (type) {
                            case "4":
                                // The dialog is built on MyTicketActivity.this rather than the
                                // receiver's context, so it is shown over this screen.
                                new MaterialDialog.Builder(MyTicketActivity.this).title("温馨提示").content("验票成功").positiveText("确定").autoDismiss(false).onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();

                                        //刷新list数据
                                        callJsMethod("refresh");
                                    }
                                }).show().setCanceledOnTouchOutside(false);

                                break;

                            default:
                                break;
                        }
                    }

                }
            } catch (Exception e){}
        }
    }

}
