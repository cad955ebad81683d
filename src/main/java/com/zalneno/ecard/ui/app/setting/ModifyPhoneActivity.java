/*
 * Shows the phone number change page; when the page calls setPhone with the new number, the number
 * is stored through UserXML and the screen closes. setHandler and callBack are overridden empty,
 * so this page sets up no handler.
 */
package com.zalneno.ecard.ui.app.setting;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.xml.UserXML;

public class ModifyPhoneActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("modify-phone");

        setTitle("修改手机号码");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        @JavascriptInterface
        public void setPhone(Object obj) {
            UserXML.setUsermobilephone(ModifyPhoneActivity.this, obj.toString());
            finish();
        }
    }
}
