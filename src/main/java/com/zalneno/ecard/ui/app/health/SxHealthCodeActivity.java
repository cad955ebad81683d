/*
 * Shows the health code entry page; its bridge lets the page open any address it supplies in the
 * generic web detail screen, or move on to the newer health code screen.
 */
package com.zalneno.ecard.ui.app.health;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class SxHealthCodeActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d35-health-code");
        setTitle("陕西省疫情防控码");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    /**
     * js调用java方法
     */
    public class JsApi {

        @JavascriptInterface
        public void goDetails(Object data) {
            // data must be non-null, since its string form becomes the address shown under the
            // health report title.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO",
                    new UrlVO("健康填报", data.toString()));
        }

        @JavascriptInterface
        public void goHealthCode(Object data){
            go(NewHealthCodeActivity.class);
        }

    }

}
