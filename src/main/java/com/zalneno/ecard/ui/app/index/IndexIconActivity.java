/*
 * Hosts the "d31-index-icon" page for editing the home shortcuts, with a 保存 button in the title
 * bar. Tapping that button runs the page's own "save" script, so the saving itself happens in the
 * page.
 */
package com.zalneno.ecard.ui.app.index;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class IndexIconActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d31-index-icon");
        setTitle("首页快捷入口编辑");
        setRightText("保存");
    }

    public class JsApi {
        @JavascriptInterface
        public void goDetails(Object obj) {

        }
    }
    @Override
    public void rightOnClick() {
        callJsMethod("save");
    }

    @Override
    public void callBack(Object object) {

    }
}
