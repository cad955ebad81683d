/*
 * Shows the "sh-set-up" web page titled "商户中心" with the action bar visible. The page's
 * changePassword hook opens ShChangePasswordActivity. The host is cast to ShMainActivity in
 * loadHtml, so this fragment only works inside that activity.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlFragment;

/**
 * 商户中心
 *
 */
public class ShIndex2Fragment extends BaseHtmlFragment {

    private ShMainActivity mainActivity;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sh-set-up");
        showActionBar();
        setTitle("商户中心");
        mainActivity = (ShMainActivity) getActivity();
    }

    public class JsApi {

        @JavascriptInterface
        public void changePassword(Object obj) {
            go(ShChangePasswordActivity.class);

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
