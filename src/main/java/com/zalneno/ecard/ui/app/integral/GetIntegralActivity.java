/*
 * Shows the "d26-get-Integral" points page with a 积分规则 button in the title bar. The page can jump
 * to MyIntegralActivity through myIntegral, and the button opens the points rules in
 * WebViewDetailActivity. IndexJsApi is also exposed under "index".
 */
package com.zalneno.ecard.ui.app.integral;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class GetIntegralActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        webView.addJavascriptObject(new IndexJsApi(activity), "index");

        loadUrl("d26-get-Integral");
        setTitle("积分获取");
        setRightText("积分规则");
    }

    public class JsApi {
        @JavascriptInterface
        public void myIntegral(Object info) {
            go(MyIntegralActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
        // The address is URL.getUrl(activity, getUseRuleH5) with "3" appended by plain string
        // concatenation, not passed as a separate parameter.
        GotoUtil.gotoActivity(activity,WebViewDetailActivity.class,"UrlVO",new UrlVO("积分规则",URL.getUrl(activity,URL.getUseRuleH5)+"3"));
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void setHandler() {

    }
}
