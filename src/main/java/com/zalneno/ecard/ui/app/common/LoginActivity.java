/*
 * Hosts the login-new web page and handles what it sends back through JsApi. A successful login
 * payload is stored as the user and used to set the push alias; the page can also open password
 * recovery or account-password login, and the right-hand button opens registration. Fingerprint
 * login posts the device's ANDROID_ID to the fingerprint query URL, and mHandler passes the
 * response from message 100 to fingerLogin. fingerLogin caches the server's IV, shows the
 * biometric prompt, decrypts the returned pwdEncode with the unlocked cipher and hands the
 * plaintext to the page's fingerPwd function.
 */
package com.zalneno.ecard.ui.app.common;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.LoginVO;
import com.zalneno.ecard.finger.ACache;
import com.zalneno.ecard.finger.BiometricPromptManager;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.ui.jpush.TagAliasOperatorHelper;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import javax.crypto.Cipher;

import org.json.JSONObject;

import wendu.dsbridge.OnReturnValue;

/**
 * 登录界面
 */
public class LoginActivity extends BaseHtmlActivity {

  /**
   * Stays null until the first fingerLogin call, and a new manager replaces it on each later call.
   */
  private BiometricPromptManager mManager;
  /**
   * Set in loadHtml; fingerprint login writes the server's "iv" into it before the prompt, so
   * loadHtml must run before any fingerprint login.
   */
  private ACache aCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void loadHtml() {
    // The bridge object is registered before the page loads, so loginJs, goFindPassword, login and
    // moreLoginFinger are available once the page's scripts run.
    webView.addJavascriptObject(new JsApi(), null);
    loadUrl("login-new");
    setTitle("手机登录");
    setRightText("注册");

    aCache = ACache.get(BaseApplication.getAppContext());
    // 用户名存在使用用户名做填充
    if (!StringUtil.isStrEmpty(UserXML.getUsermobilephone(this))) {
      // Passes the saved phone number to the page's getPhone handler and ignores the value it
      // returns.
      webView.callHandler("getPhone", new String[]{UserXML.getUsermobilephone(activity)}, new OnReturnValue<String>() {
        @Override
        public void onValue(String result) {
        }
      });
    }
    // Exposes the JPush registration ID to the page under the key registrationId.
    setVal("registrationId", JPushInterface.getRegistrationID(activity));
  }

  /**
   * Methods the login page calls through the bridge; each takes one argument, and loginJs is the
   * only one that reads it.
   */
  public class JsApi {
    //登录
    @JavascriptInterface
    public void loginJs(Object msg) {
      showToast("登录成功");
      // The argument must be JSON text for a LoginVO, and it is saved as the current user before
      // the alias is read back from storage.
      LoginVO vo = JSON.parseObject(msg.toString(), LoginVO.class);
      UserXML.setUserVO(activity, vo);
      // The alias is the saved account id with every hyphen removed, so "ab-12-cd" becomes
      // "ab12cd"; this depends on setUserVO having run just above.
      String alias = UserXML.getUseraccid(activity).replace("-", "");
      TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
      // The bean is marked as an alias operation with action 2 and is passed to the shared
      // TagAliasOperatorHelper together with 0.
      tagAliasBean.action = 2;
      tagAliasBean.isAliasAction = true;
      tagAliasBean.alias = alias;
      LogUtils.e("alias--------------" + alias);
      TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
      finish();
    }

    //找回密码
    @JavascriptInterface
    public void goFindPassword(Object msg) {
      // Opens password recovery on top of this screen without finishing it, so leaving
      // FindPassword1Activity returns here.
      go(FindPassword1Activity.class);
    }

    //账号密码登录
    @JavascriptInterface
    public void login(Object msg) {
      // Finishes first and then opens LoginApActivity, so the two login screens replace each other
      // instead of stacking; LoginApActivity's back arrow does the same in reverse.
      finish();
      go(LoginApActivity.class);
    }

    //指纹登录
    @JavascriptInterface
    public void moreLoginFinger(Object msg) {

      // The query is keyed by the device's ANDROID_ID and the type LOGIN, and its response arrives
      // on mHandler; 101 is also passed, but handleMessage acts only on 100.
      HttpParams params = new HttpParams();
      params.put("deviceId", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
      params.put("type", "LOGIN");
      //用异步拉取服务器获取指纹管理信息
      OkHttpUtil.post(activity, URL.getUrl(activity, URL.fingerprintQuery), "",params, mHandler, 100, 101);

    }

  }

  @Override
  public void callBack(Object obj) {

  }

  @Override
  public void setHandler() {
    super.setHandler();
    // The handler is replaced so that message 100 from the fingerprint query carries the response
    // text into fingerLogin.
    mHandler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 100){
          fingerLogin(msg.obj.toString());
        }
        // Returning false lets the Handler continue to its own handleMessage, which adds nothing
        // for a plain Handler.
        return false;
      }
    });
  }

  @Override
  public void rightOnClick() {
    // Opens registration and then finishes, so RegisterActivity replaces this screen rather than
    // stacking over it.
    go(RegisterActivity.class);
    finish();
  }

  /**
   * 调用指纹验证入口方法
   * 如果有验证方法，调用指纹验证
   *
   */
  private void fingerLogin(String data) {
    mManager = BiometricPromptManager.from(this);
    // When biometric prompts are not enabled, the method returns with no feedback to the page.
    if (mManager.isBiometricPromptEnable()) {
      // The decrypt cipher is built from the cached "iv" when the prompt opens, so this type's
      // server IV goes there first.
      try {
        aCache.put("iv", new JSONObject(new JSONObject(new JSONObject(data).getString("body")).getString("data")).getString("fingerprintIV"));
      } catch (Exception e) {
        // If the response has no body.data.fingerprintIV, the error is only printed and
        // authentication still goes ahead.
        e.printStackTrace();
      }
      mManager.authenticate(true,new BiometricPromptManager.OnBiometricIdentifyCallback() {
        @Override
        public void onUsePassword() {
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onSucceeded(FingerprintManager.AuthenticationResult result) {
          try {
            JSONObject json = new JSONObject(data);
            // Each level, body and then data, is read with getString and parsed again, which works
            // whether the levels are nested objects or JSON text.
            String pwdEncode = new JSONObject(new JSONObject(json.getString("body")).getString("data")).getString("pwdEncode");

            //解密
            Cipher cipher = result.getCryptoObject().getCipher();
            //先进行Base64解码
            Log.i("test", "获取保存的加密密码: " + pwdEncode);
            // pwdEncode is URL-safe Base64; the decoded bytes go through the cipher the prompt
            // unlocked, and the plaintext becomes a String in the platform default charset.
            byte[] decryptData = cipher.doFinal(Base64.decode(pwdEncode, Base64.URL_SAFE));
            // The cipher's IV is encoded only so it can be logged; it is not stored.
            byte[] iv = cipher.getIV();
            String password = new String(decryptData);

            String ivText = Base64.encodeToString(iv, Base64.URL_SAFE);
            Log.i("test", "IV: " + ivText);
            // Any parse or decrypt failure lands in the catch below, in which case fingerPwd is
            // never called.
            callJsMethod("fingerPwd", new String[]{password});


          } catch (Exception e) {
            e.printStackTrace();
          }


        }

        // Performs the same decryption as the API 23 callback above, for results coming from the
        // API 28 BiometricPrompt.
        @RequiresApi(api = Build.VERSION_CODES.P)
        @Override
        public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
          try {
            JSONObject json = new JSONObject(data);
            String pwdEncode = new JSONObject(new JSONObject(json.getString("body")).getString("data")).getString("pwdEncode");

            //解密
            Cipher cipher = result.getCryptoObject().getCipher();
            //先进行Base64解码
            Log.i("test", "获取保存的加密密码: " + pwdEncode);
            byte[] decryptData = cipher.doFinal(Base64.decode(pwdEncode, Base64.URL_SAFE));
            String password = new String(decryptData);
            byte[] iv = cipher.getIV();
            String ivText = Base64.encodeToString(iv, Base64.URL_SAFE);
            Log.i("test", "IV: " + ivText);
            callJsMethod("fingerPwd", new String[]{password});

          } catch (Exception e) {
            e.printStackTrace();
          }

        }

        // Failure, error and cancel are all ignored, so the page receives nothing when
        // authentication does not succeed.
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
}
