/*
 * Hosts the registration page and passes it the JPush registration ID. Through JsApi the page can
 * finish registration, switch to login, or open either agreement page. A successful registration
 * is handled like a login: the returned LoginVO is stored, the push alias is set from the account
 * id without hyphens, and the screen closes.
 */
package com.zalneno.ecard.ui.app.common;

import android.webkit.JavascriptInterface;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.LoginVO;
import com.zalneno.ecard.ui.jpush.TagAliasOperatorHelper;
import com.zalneno.ecard.xml.UserXML;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseHtmlActivity {

  @Override
  public void loadHtml() {
    webView.addJavascriptObject(new JsApi(), null);
    loadUrl("register-new");
    setTitle("注册");
    // Exposed under the same registrationId key that LoginActivity uses.
    setVal("registrationId", JPushInterface.getRegistrationID(activity));
  }

  public class JsApi {
    //注册
    @JavascriptInterface
    public void registerJs(Object msg) {
        showToast("注册成功");
        // The argument must be JSON text for a LoginVO; it is saved before the account id is read
        // back to build the alias.
        LoginVO vo = JSON.parseObject(msg.toString(), LoginVO.class);
        UserXML.setUserVO(activity, vo);
        String alias = UserXML.getUseraccid(activity).replace("-", "");
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = alias;
        LogUtils.e("alias--------------" + alias);
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
        finish();
    }

    //登录
    @JavascriptInterface
    public void registerLogin(Object msg) {
      // Finishes before opening LoginActivity so that login replaces registration; LoginActivity's
      // right-hand button does the reverse.
      RegisterActivity.this.finish();
      go(LoginActivity.class);
    }

    //注册协议
    @JavascriptInterface
    public void goRegisterAgreement(Object msg){
      // Both agreement pages open over this screen, so closing them returns to the registration
      // form.
      go(RegisterAgreementActivity.class);
    }
    //个人信息政策协议
    @JavascriptInterface
    public void goRegisterPersonalAgreement(Object msg){
      go(RegisterPersonalAgreementActivity.class);
    }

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
}
