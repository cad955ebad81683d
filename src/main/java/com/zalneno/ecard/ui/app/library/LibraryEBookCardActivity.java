/*
 * Shows the electronic book card page and answers three script calls. The borrowing agreement
 * opens in the generic web view screen and the wallet opens on top. The e-book code screen
 * replaces this one.
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.pay_center.MyWalletActivity;

/**
 * @Description 电子图书--电子图书卡
 */
public class LibraryEBookCardActivity extends BaseHtmlActivity {
    public class JsApi {
        @JavascriptInterface
        public void agreement(Object msg) {//借阅协议
            // The message text becomes the second UrlVO value, next to the fixed label 借阅协议 as the
            // first.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("借阅协议", msg.toString()));
        }

        @JavascriptInterface
        public void myWallet(Object msg) {//我的钱包
            go(MyWalletActivity.class);
        }

        @JavascriptInterface
        public void ebookCode(Object msg) {//电子图书码
            go(LibraryEBookCodeActivity.class);
            // Finishing here means going back from the e-book code screen skips this card screen.
            finish();
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void callBack(Object params) {
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d25-library-ebook-card");
        setTitle("电子图书");
    }

    @Override
    public void setHandler() {
    }
}
