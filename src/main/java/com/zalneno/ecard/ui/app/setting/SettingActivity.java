/*
 * Settings screen whose content is a web page, with a JavaScript bridge that routes taps to native
 * screens, logout and fingerprint enrollment. For fingerprint login or pay, the page hands in a
 * password string; after a biometric check succeeds, the unlocked cipher encrypts it, the
 * ciphertext and IV are cached locally and posted to the server. The server's reply comes back to
 * mHandler as message codes 100–103, which are relayed to the page as Y or N. openFingerLogin
 * relies on mManager, which checkHardware assigns only on API 23 and up.
 */
package com.zalneno.ecard.ui.app.setting;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cn.jpush.android.api.JPushInterface;

import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.finger.ACache;
import com.zalneno.ecard.finger.BiometricPromptManager;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import javax.crypto.Cipher;

public class SettingActivity extends BaseHtmlActivity {
    private BiometricPromptManager mManager;
    public static final int REQUEST_CODE=100;
    private ACache aCache;
    private String userAccId;
    @Override
    protected void loadHtml() {
        // The bridge object is registered before the page loads so the page's scripts can call it
        // from the start.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("setting");
        setTitle("设置");
        aCache = ACache.get(BaseApplication.getAppContext());
        checkHardware();
        userAccId = UserXML.getUseraccid(this);
    }

    private void checkHardware(){
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mManager = BiometricPromptManager.from(this);
            // The page shows the fingerprint options only when all three hold: a sensor is
            // present, at least one fingerprint is enrolled and a secure lock screen is set.
            // Otherwise, and on any device below API 23, it gets "N".
            if (mManager.isHardwareDetected() && mManager.hasEnrolledFingerprints()
                    && mManager.isKeyguardSecure()) {//判断硬件
                callJsMethod("showLoginOrPay",new String[]{"Y"});
            }else{
                callJsMethod("showLoginOrPay",new String[]{"N"});
            }
        } else {
            callJsMethod("showLoginOrPay",new String[]{"N"});
        }
    }


    @Override
    public void rightOnClick() {

    }

    public class JsApi{
        /**
         * 设置指纹登录
         */
        @JavascriptInterface
        public void setFingerLogin(Object params) {
            openFingerLogin(params.toString(), "LOGIN");
        }
        @JavascriptInterface
        public void setFingerPay(Object params) {
            openFingerLogin(params.toString(), "PAY");
        }
        /**
         * 退出
         */
        @JavascriptInterface
        public void close(Object params){
            // 解绑JPush别名
            setRegistrationID();
            JPushInterface.deleteAlias(activity, 0);
            UserXML.setLoginOut(activity);
            finish();
        }

        @JavascriptInterface
        public void personInfo(Object params){
            go(PersonInfoActivity.class);
        }
        @JavascriptInterface
        public void modifyPhone(Object params){
            go(ModifyPhoneActivity.class);
        }
        @JavascriptInterface
        public void modifyPassword(Object params){
            go(ModifyPasswordActivity.class);
        }
        /**
         * Only the exact string "1" opens the set-password screen. Any other value, including an
         * empty one, goes to the reset path.
         */
        @JavascriptInterface
        public void resetPayPassword(Object params){
            if ("1".equals(params.toString())) {//设置支付密码
                go(PayPasswordAmendActivity.class);
            }else{//重置支付密码
                go(PayPasswordVerifyActivity.class);
            }
        }
        @JavascriptInterface
        public void logout(Object params){
            go(LogoutFirstStepActivity.class);
        }
    }

    @Override
    public void setHandler() {
        super.setHandler();
        // Maps the result codes passed to OkHttpUtil.post onto page callbacks: 100/101 for login
        // enrollment success or failure, and 102/103 for pay. Codes 1005 and 1006 from
        // setRegistrationID match no case and are ignored. Returning false leaves the message
        // unconsumed, so Handler's own handleMessage also runs.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 100:     //指纹登录
                        callJsMethod("setLoginFinger",new String[]{"Y"});
                        break;
                    case 101:
                        callJsMethod("setLoginFinger",new String[]{"N"});
                        break;
                    case 102:     //指纹支付
                        callJsMethod("setPayFinger",new String[]{"Y"});
                        break;
                    case 103:
                        callJsMethod("setPayFinger",new String[]{"N"});
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Does nothing when the biometric prompt is not available, so the page gets no Y or N for that
     * attempt.
     */
    private void openFingerLogin(final String pwd, final String type) {
        if (mManager.isBiometricPromptEnable()) {
            //支持指纹解锁
            mManager.authenticate(false,new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.M)
                public void onSucceeded(FingerprintManager.AuthenticationResult result) {
                    try {
                        //把输入的密码用指纹加密
                        Cipher cipher =result.getCryptoObject().getCipher();
                        // getBytes uses the platform default charset, which must match whatever
                        // decodes the password later.
                        byte[] save=cipher.doFinal(pwd.getBytes());
                        // The IV is read after encryption because it must be kept with the
                        // ciphertext. Without it the ciphertext cannot be decrypted later with the
                        // same key.
                        byte[] iv = cipher.getIV();
                        // Both values use URL_SAFE Base64, the same encoding sent to the server
                        // below, so local and remote copies are byte-identical strings.
                        aCache.put("pwdEncode",Base64.encodeToString(save,Base64.URL_SAFE));//保存密码数据
                        aCache.put("iv", Base64.encodeToString(iv,Base64.URL_SAFE));
                        HttpParams params = new HttpParams();
                        params.put("phoneSystem", "1");
                        params.put("deviceId", Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings. Secure.ANDROID_ID));
                        params.put("fingerprintIV", Base64.encodeToString(iv,Base64.URL_SAFE));
                        params.put("userAccId", userAccId);
                        params.put("pwdEncode", Base64.encodeToString(save,Base64.URL_SAFE));
                        params.put("type", type);
                        // The type picks the reply codes, so the handler knows whether to update
                        // the login or the pay switch.
                        if("LOGIN".equals(type)){
                            OkHttpUtil.post(activity, URL.getUrl(activity, URL.fingerprintSave), "", params, mHandler, 100, 101);
                        }else{
                            OkHttpUtil.post(activity,URL.getUrl(activity, URL.fingerprintSave), "", params, mHandler, 102, 103);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                @RequiresApi(api = Build.VERSION_CODES.P)
                public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
                    try {
                            //把输入的密码用指纹加密
                            Cipher cipher =result.getCryptoObject().getCipher();
                            byte[] save=cipher.doFinal(pwd.getBytes());
                            byte[] iv = cipher.getIV();
                            aCache.put("pwdEncode",Base64.encodeToString(save,Base64.URL_SAFE));//保存密码数据
                            aCache.put("iv", Base64.encodeToString(iv,Base64.URL_SAFE));
                            HttpParams params = new HttpParams();
                            params.put("phoneSystem", "1");
                            params.put("deviceId", Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings. Secure.ANDROID_ID));
                            params.put("fingerprintIV", Base64.encodeToString(iv,Base64.URL_SAFE));
                            params.put("userAccId", userAccId);
                            params.put("pwdEncode", Base64.encodeToString(save,Base64.URL_SAFE));
                            params.put("type", type);
                            if("LOGIN".equals(type)){
                                OkHttpUtil.post(activity, URL.getUrl(activity, URL.fingerprintSave), "", params, mHandler, 100, 101);
                            }else{
                                OkHttpUtil.post(activity,URL.getUrl(activity, URL.fingerprintSave), "", params, mHandler, 102, 103);
                            }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {
                }

                @Override
                public void onError(int errorCode, String error) {
                    // Only lockout after too many attempts is shown to the user. Every other error
                    // is silent.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        Toast.makeText(getApplicationContext(),"指纹验证失败次数过多，请稍后再试!",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onUsePassword() {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the page refreshes after a child screen opened
        // through go() is closed.
        callJsMethod("setView");
    }
    private void setRegistrationID(){
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        // An empty registration id is sent to unlink this account from push delivery. The reply
        // codes have no handler case.
        params.put("registrationId", "");
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.setLoginRegistrationRecord), "", params, mHandler, 1006, 1005);
    }
}
