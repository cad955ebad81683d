/*
 * Shows the second step of account deletion. When the page calls closeBeforePage, this screen
 * closes the first-step and settings screens, clears this user's push registration ID on the
 * server, deletes the push alias and marks the user logged out. The page calls close on its own to
 * end this screen.
 */
package com.zalneno.ecard.ui.app.setting;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import cn.jpush.android.api.JPushInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class LogoutTwoStepActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-logout-two-step");

        setTitle("注销账号");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        // A bare Handler with no callback, so the replies to the registration request, sent with
        // codes 1006 and 1005, are not acted on here.
        mHandler = new Handler();
    }

    public class JsApi {

        @JavascriptInterface
        public void closeBeforePage(Object obj) {
            ActivityTaskManager.getInstance().closeActivity(LogoutFirstStepActivity.class);
            ActivityTaskManager.getInstance().closeActivity(SettingActivity.class);
            /**清空推送注册ID*/
            setRegistrationID();

            //清除别名
            JPushInterface.deleteAlias(activity, 0);
            // Logout runs last, after setRegistrationID has already read the account id from
            // UserXML.
            UserXML.setLoginOut(activity);
        }

        @JavascriptInterface
        public void close(Object obj) {
            /**关闭当前页面*/
            finish();
        }
    }

    /**
     * 清空服务端记录的推送注册ID
     */
    private void setRegistrationID() {

        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        params.put("registrationId", "");

        OkHttpUtil.post(activity, URL.getUrl(activity, URL.setLoginRegistrationRecord), "", params, mHandler, 1006, 1005);


    }
}
