/*
 * Shows the riding-abnormality feedback page. Its bridge method errorReturn starts this same
 * activity class again through go and ignores the page's argument.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class BikeErrorReturnActivity extends BaseHtmlActivity{
    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d34-error-return");
        setTitle("骑行异常反馈");

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        // 异常反馈
        @JavascriptInterface
        public void errorReturn(Object content) {
            go(BikeErrorReturnActivity.class);
        }
    }
}
