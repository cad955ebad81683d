/*
 * Activity for the black card member page: its script can open a detail page whose UrlVO carries
 * the page's value under the title 如何办理, or store the page's value as the authentication state and
 * move on to NameAuthentication1Activity.
 */
package com.zalneno.ecard.ui.app.my;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.xml.UserXML;

public class BlackMemberActivity extends BaseHtmlActivity{

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);//自身js对象
        loadUrl("black-member");
        setTitle("黑卡会员认证");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object params) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goNameAuthentication1(Object obj) {
            UserXML.setAuthenticationState(activity, obj.toString());
            go(NameAuthentication1Activity.class);
            // Finishing after starting the next screen removes this page from the back stack, so
            // going back from the next screen does not return here.
            finish();
        }

        @JavascriptInterface
        public void goDetails(Object obj) {
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("如何办理", obj.toString()));
        }
    }
}
