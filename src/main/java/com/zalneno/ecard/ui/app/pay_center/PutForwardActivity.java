/*
 * Runs the withdrawal page and its native helpers: opening related screens, WeChat authorization
 * and fingerprint payment. For fingerprint pay, the page calls moreLoginPay, which posts a
 * fingerprint query. The reply reaches mHandler, whose case 100 caches the returned IV and opens
 * the biometric prompt, and a successful scan decrypts the stored password for the page's
 * fingerPay. For WeChat, bindWX posts 1002 so that bindWeChat runs from the handler, and the
 * result comes back as an "authlogin" broadcast that ReceiveBroadCast forwards to setWX. The
 * receiver registered in loadHtml is unregistered in onDestroy.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.finger.ACache;
import com.zalneno.ecard.finger.BiometricPromptManager;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;
import com.lzy.okhttputils.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public class PutForwardActivity extends BaseHtmlActivity {

    /**
     * Passed by addCard so the returned result can be told apart from other requests.
     */
    public static final int REQUEST_CODE = 100; //请求码

    /**
     * Created and registered in loadHtml, and onDestroy unregisters this same instance.
     */
    private ReceiveBroadCast receiveBroadCast;

    private ACache aCache;

    /**
     * Set anew on each fingerLogin call, so it holds the manager for the prompt most recently
     * opened.
     */
    private BiometricPromptManager mManager;


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d14-put-forward");
        setTitle("提现");
        setRightText("提现记录");
        // Holds the "iv" value taken from the fingerprint query reply before each fingerprint
        // check.
        aCache = ACache.get(BaseApplication.getAppContext());

        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("authlogin");
        // RECEIVER_NOT_EXPORTED means only broadcasts sent by this app reach the receiver.
        ContextCompat.registerReceiver(this, receiveBroadCast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void setHandler() {
        // 100 and 101 are the success and failure codes given to OkHttpUtil.post in moreLoginPay,
        // and 1002 comes from bindWX. Returning false lets the Handler's own handleMessage run as
        // well.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Codes other than these three fall through and do nothing here.
                switch (msg.what) {
                    case 100:
                        fingerLogin(msg.obj.toString());
                        break;
                    case 101:
                        // The fingerprint query failed, so the page falls back to account pay.
                        callJsMethod("selectAccountPay");
                        break;
                    case 1002:
                        // bindWX reaches this through a message rather than a direct call, so
                        // bindWeChat runs on the thread of mHandler's looper.
                        bindWeChat();
                        break;
                }
                return false;
            }
        });
    }


    private void fingerLogin(String json) {
        // 初始化指纹管理类
        mManager = BiometricPromptManager.from(this);
        // When biometric prompts aren't available, nothing further happens: neither fingerPay nor
        // selectAccountPay is called, so the page gets no answer.
        if (mManager.isBiometricPromptEnable()) {
            // The decrypt cipher is built from the cached "iv" when the prompt opens, so this
            // type's server IV goes there first.
            try {
                // A parse failure is only logged, and the prompt still opens using whatever "iv"
                // is left in the cache from an earlier call, if any.
                aCache.put("iv", new JSONObject(new JSONObject(new JSONObject(json).getString("body")).getString("data")).getString("fingerprintIV"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The two onSucceeded overloads take the FingerprintManager result (API 23+) and the
            // BiometricPrompt result (API 28+), and the manager decides which one fires.
            mManager.authenticate(true, new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                    Log.i("test", "onUsePassword");
                    // Choosing password in the prompt sends the page to account pay, as a failed
                    // query does.
                    callJsMethod("selectAccountPay");
                }

                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onSucceeded(FingerprintManager.AuthenticationResult result) {
                    // Expects {"body":{"data":{"pwdEncode":…,"fingerprintIV":…}}}. getString
                    // returns nested objects as text, so each level may be an object or a string
                    // holding JSON. A missing key, bad input or a failed decryption ends in the
                    // catch, and the page falls back to account pay instead of fingerPay.
                    try {
                        JSONObject reply = new JSONObject(json);
                        String body = reply.getString("body");
                        JSONObject bodyJson = new JSONObject(body);
                        String data = bodyJson.getString("data");
                        JSONObject dataJson = new JSONObject(data);
                        String pwdEncode = dataJson.getString("pwdEncode");
                        // pwdEncode is URL-safe Base64, and doFinal on the prompt's cipher turns
                        // it into password bytes, which are read with the platform default
                        // charset.
                        Cipher cipher = result.getCryptoObject().getCipher();
                        Log.i("test", "获取保存的加密密码: " + pwdEncode);
                        byte[] encrypted = cipher.doFinal(Base64.decode(pwdEncode, Base64.URL_SAFE));
                        byte[] iv = cipher.getIV();
                        String password = new String(encrypted);
                        Log.i("test", "IV: " + Base64.encodeToString(iv, Base64.URL_SAFE));
                        callJsMethod("fingerPay", password);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callJsMethod("selectAccountPay");
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
                    try {
                        JSONObject reply = new JSONObject(json);
                        String body = reply.getString("body");
                        JSONObject bodyJson = new JSONObject(body);
                        String data = bodyJson.getString("data");
                        JSONObject dataJson = new JSONObject(data);
                        String pwdEncode = dataJson.getString("pwdEncode");
                        Cipher cipher = result.getCryptoObject().getCipher();
                        Log.i("test", "获取保存的加密密码: " + pwdEncode);
                        byte[] encrypted = cipher.doFinal(Base64.decode(pwdEncode, Base64.URL_SAFE));
                        String password = new String(encrypted);
                        Log.i("test", "IV: " + Base64.encodeToString(cipher.getIV(), Base64.URL_SAFE));
                        callJsMethod("fingerPay", password);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callJsMethod("selectAccountPay");
                    }
                }

                @Override
                public void onFailed() {

                }

                @Override
                public void onError(int code, String reason) {
                }

                @Override
                public void onCancel() {
                }

            });
        }
    }


    private void bindWeChat() {
        // 微信应用 AppID
        String APP_KEY = "WECHAT_APP_ID_PLACEHOLDER";
        //初始化
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, APP_KEY, true);
        //判断手机是否安装微信
        if (iwxapi.isWXAppInstalled()) {
            //将应用的appid注册到微信
            iwxapi.registerApp(APP_KEY);
            //建立Req对象
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo,snsapi_base";//用于微信授权登录
            req.state = "0902";//用于保持请求和回调的状态，授权请求后原样带回给第三方
            //向微信发送请求
            iwxapi.sendReq(req);
        } else {
            showToast("请先安装微信应用");
        }
    }


    public class JsApi {

        @JavascriptInterface
        public void payPasswordVerification(Object obj) {
            go(PayPasswordVerifyActivity.class);
        }

        @JavascriptInterface
        public void addCard(Object obj) {
            // Opened for a result with REQUEST_CODE, unlike the plain go calls.
            GotoUtil.gotoForResultActivity(activity, AddCardActivity.class, REQUEST_CODE);
        }


        @JavascriptInterface
        public void presntRecordList(Object obj) {
            go(PresntRecordListActivity.class);
        }


        @JavascriptInterface
        public void freezingList(Object obj) {
            go(FreezingListActivity.class);
        }


        @JavascriptInterface
        public void bindWX(Object obj) {
            // Only the code is sent, and the obj from the page is not used.
            Message message = new Message();
            message.what = 1002;
            mHandler.sendMessage(message);
        }


        @JavascriptInterface
        public void moreLoginPay(Object obj) {
            HttpParams params = new HttpParams();
            // The device is identified by ANDROID_ID. The reply reaches setHandler as 100 on
            // success or 101 otherwise.
            params.put("deviceId", Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            params.put("type", "PAY");

            // The reply is posted to mHandler, so setHandler must have created it before the page
            // calls this.
            OkHttpUtil.post(activity,
                    URL.getUrl(activity, URL.fingerprintQuery),
                    "", params, mHandler, 100, 101);
        }

    }

    @Override
    public void rightOnClick() {
        // The title-bar text set in loadHtml opens the same list as the page's presntRecordList
        // call.
        go(PresntRecordListActivity.class);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadHtml, after which the receiver gets no more
        // broadcasts.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void callBack(Object obj) {
    }


    /**
     * Receives the "authlogin" broadcast, whose "json" extra holds the WeChat user info, and
     * passes eight of its fields to the page's setWX.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtils.e(intent);
            LogUtils.e(intent.getStringExtra("json"));

            try {
                // A missing "json" extra throws NullPointerException out of onReceive. A missing
                // field throws JSONException, which is logged, and then setWX is not called.
                JSONObject object = new JSONObject(Objects.requireNonNull(intent.getStringExtra("json")));
                String openid = object.getString("openid");//授权唯一标识
                String nickname = object.getString("nickname");//昵称
                String sex = object.getString("sex");//性别
                String city = object.getString("city");//市
                String province = object.getString("province");//省
                String country = object.getString("country");//国家
                String headimgurl = object.getString("headimgurl");//头像
                String unionid = object.getString("unionid");

                // setWX takes province before city, the reverse of the read order above.
                callJsMethod("setWX", openid, nickname, sex, province, city, country, headimgurl, unionid);

                LogUtils.e("getUserInfo" + "----->" + openid + "---" + nickname + "---" + sex + "---" + province + "---" + city + "---" + country + "---" + headimgurl + "---" + unionid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        private void callMethod() {

        }

    }


}
