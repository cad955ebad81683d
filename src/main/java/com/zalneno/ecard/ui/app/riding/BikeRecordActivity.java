/*
 * Shows the user's riding record page. A title-bar button labelled for charge rules opens those
 * rules in the shared web detail screen, and the page can open the abnormality feedback screen.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class BikeRecordActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("cycling-record");
        setTitle("骑行记录");
        setRightText("收费规则");
    }

    @Override
    public void rightOnClick() {
        // Wraps the title and the address built by URL.getUrl from URL.getChargeRulesShow in a
        // UrlVO. That object is passed under the extra key UrlVO, which WebViewDetailActivity
        // reads.
        GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("骑行规则", URL.getUrl(activity, URL.getChargeRulesShow)));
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
