/*
 * Hosts the account-and-password login page. Its JsApi lets the page open password reset or report
 * a successful login. A successful login stores the user, sets the push alias from the account id
 * and closes the screen, the same steps LoginActivity takes. The back arrow is rebound to swap
 * back to LoginActivity.
 */
package com.zalneno.ecard.ui.app.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.LoginVO;
import com.zalneno.ecard.finger.ACache;
import com.zalneno.ecard.finger.BiometricPromptManager;
import com.zalneno.ecard.ui.jpush.TagAliasOperatorHelper;
import com.zalneno.ecard.xml.UserXML;

/**
 * 登录界面
 */
public class LoginApActivity extends BaseHtmlActivity {

  private BiometricPromptManager mManager;
  private ACache aCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void loadHtml() {
    webView.addJavascriptObject(new JsApi(), null);
    loadUrl("login");
    setTitle("账号密码登录");

    aCache = ACache.get(BaseApplication.getAppContext());
    // Back finishes this screen and reopens LoginActivity, mirroring LoginActivity's login bridge
    // call, so the two screens swap rather than stack.
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        finish();
        go(LoginActivity.class);

      }
    });
  }

  public class JsApi {
    //重置密码
      @JavascriptInterface
      public void resetPaswword(Object msg){
        // Opens ResetPassword1Activity over this screen, whose setPhone call finishes it and
        // returns here; the argument is ignored.
        go(ResetPassword1Activity.class);

      }

    //登录
    @JavascriptInterface
    public void loginJs(Object msg) {
      showToast("登录成功");
      // Parses the page's LoginVO JSON and saves it before the alias is derived from the saved
      // account id with hyphens removed.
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

  }

  @Override
  public void setHandler() {
    super.setHandler();
  }

  @Override
  public void callBack(Object obj) {

  }

  @Override
  public void rightOnClick() {
    // Opens registration and then finishes, so RegisterActivity replaces this screen.
    go(RegisterActivity.class);
    finish();
  }

}
