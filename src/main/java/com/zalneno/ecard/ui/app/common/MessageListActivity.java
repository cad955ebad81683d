/*
 * Shows the message-list page titled from the msg extra. The page can open an item's URL in
 * WebViewDetailActivity or forward banner data to bannerSwitch.
 */
package com.zalneno.ecard.ui.app.common;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 消息通知列表
 */
public class MessageListActivity extends BaseHtmlActivity {
  @Override
  protected void loadHtml() {
    webView.addJavascriptObject(new JsApi(), null);

    loadUrl("message-list");
    // Appending "" turns a missing msg extra into the title "null" instead of passing null.
    setTitle((String) getIntent().getSerializableExtra("msg")+"");
  }

  public class JsApi {
    @JavascriptInterface
    public void goDetails(Object msg) {
      // The page's argument becomes the URL, wrapped in a UrlVO under the "UrlVO" key that
      // WebViewDetailActivity reads.
      GotoUtil.gotoActivity(activity, WebViewDetailActivity.class
        , "UrlVO", new UrlVO("详情", msg.toString()));
    }
    @JavascriptInterface
    public void banner(Object msg) {
      MessageListActivity.this.bannerSwitch(msg.toString());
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
