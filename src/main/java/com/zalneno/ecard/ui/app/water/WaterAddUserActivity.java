/*
 * Shows the d12-water-add-user page, which WaterPayIndexActivity starts for a result. When the
 * page calls close, RESULT_OK is set before the screen finishes, and that makes the list screen
 * refresh.
 */
package com.zalneno.ecard.ui.app.water;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 新增用户
 */

public class WaterAddUserActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d12-water-add-user");
        this.setTitle("新增用户");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        //添加关闭
        @JavascriptInterface
        public void close(Object data) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
