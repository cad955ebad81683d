/*
 * Shows the registration agreement page with a fixed title; no bridge object is registered, so the
 * page cannot call back into native code.
 */
package com.zalneno.ecard.ui.app.common;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 注册协议
 */
public class RegisterAgreementActivity extends BaseHtmlActivity {
  @Override
  public void loadHtml() {
    loadUrl("d37-registerl-entry");
    setTitle("注册协议");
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
