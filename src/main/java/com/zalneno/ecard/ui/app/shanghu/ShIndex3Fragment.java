/*
 * Settings page inside the merchant main screen: loads "sh-set-up" into the base web layout under
 * the title "设置". From the page, changePassword opens the password screen and exitSh finishes the
 * hosting ShMainActivity. The host is cast in loadHtml, so it must be that activity.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseHtmlFragment;

/**
 * 商户中心
 *
 */
public class ShIndex3Fragment extends BaseHtmlFragment {

    private ImageView iv_back;
    private ShMainActivity mainActivity;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-set-up");
        showActionBar();
        setTitle("设置");
        mainActivity = (ShMainActivity) getActivity();

    }

    @Override
    public View setRootView() {
        // The base fragment uses this layout as its root view.
        return inflate(R.layout.activity_base_html);
    }

    public class JsApi {

        @JavascriptInterface
        public void changePassword(Object obj) {
            go(ShChangePasswordActivity.class);
        }

        @JavascriptInterface
        public void exitSh(Object obj) {
            mainActivity.finish();
        }
    }


    @Override
    public void rightOnClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
