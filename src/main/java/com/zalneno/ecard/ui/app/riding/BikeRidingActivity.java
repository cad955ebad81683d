/*
 * Shows the riding-in-progress page. The right-hand button opens the charge rules in the shared
 * web detail screen, and the page can move on to the manual return screen.
 */
package com.zalneno.ecard.ui.app.riding;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class BikeRidingActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d6-riding");
        setTitle("骑行中");
    }

    @Override
    public void rightOnClick() {
        // Same rules target as the riding record screen: the title plus the address from
        // URL.getUrl, sent as a UrlVO under the key UrlVO.
        GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("骑行规则", URL.getUrl(activity, URL.getChargeRulesShow)));
    }

    @Override
    public void setHandler() {

    }

    public class JsApi {

        // 异常反馈
        @JavascriptInterface
        public void errorReturn(Object content) {
            // Both bridge calls open BikeShouDongReturnActivity, and neither passes on the page's
            // argument.
            go(BikeShouDongReturnActivity.class);
        }

        // 手动还车
        @JavascriptInterface
        public void shoudongManualCar(Object content) {
            go(BikeShouDongReturnActivity.class);
        }
    }
}
