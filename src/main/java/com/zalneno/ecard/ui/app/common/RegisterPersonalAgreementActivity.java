/*
 * Shows the personal privacy policy page with a fixed title and registers no JavaScript bridge
 * object.
 */
package com.zalneno.ecard.ui.app.common;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 个人隐私政策协议
 */
public class RegisterPersonalAgreementActivity extends BaseHtmlActivity {
  @Override
  public void loadHtml() {
    loadUrl("d36-personal-entry");
    setTitle("个人隐私政策协议");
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
