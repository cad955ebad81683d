package com.zalneno.ecard.ui.app.index;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

/**
 * Video list page; each video opens its detail in WebViewDetailActivity.
 */
public class EnterYLVideoListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("enter-yl-video-list");
        setTitle("农城风采");
    }

    @Override
    public void rightOnClick() {
        // Runs the page's "myDemand" function, so the name must match the one the page defines.
        callJsMethod("myDemand");
    }

    public class JsApi {
        @JavascriptInterface
        public void goDetails(Object obj) {
            // Expects two parts joined by '|'. The pipe is escaped because split takes a regex, so
            // "a|b" gives UrlVO("a", "b"). Text without '|' has no split[1] and throws, as does a null
            // obj.
            String [] split = obj.toString().split("\\|");
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO(split[0],split[1]));
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void setHandler() {

    }
}
