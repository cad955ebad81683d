/*
 * Shows the provincial epidemic health code page and gives it one native action: opening the
 * service hotline list in the generic web detail screen.
 */
package com.zalneno.ecard.ui.app.health;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class NewHealthCodeActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("health-code-shanxi");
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
        public void goDetailPhone(Object data){
            // The address is fixed here rather than taken from data, so the page's argument is
            // ignored; the UrlVO travels under the extra key "UrlVO".
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO",
                    new UrlVO("服务热线","https://jksx.shaanxijiankangyun.com/epidemic/hotlineList.html"));
        }

    }

}
