/*
 * Shows the d12-water-pay page, whose bridge either moves on to the payment record screen or opens
 * a payment web page carrying a value supplied by the page.
 */
package com.zalneno.ecard.ui.app.water;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.H5WebPayActivity;

/**
 * 水费缴纳 - 加载h5
 */
public class WaterPayActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d12-water-pay");
        this.setTitle("水费缴纳");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        //缴费记录
        @JavascriptInterface
        public void payRecord(Object data) {
            // This screen finishes right after opening the record list, so pressing back from the
            // records skips the payment form.
            go(WaterPayRecordActivity.class);
            finish();
        }

        //缴费
        @JavascriptInterface
        public void pay(Object data) {
            // The page's argument, converted with toString, is wrapped with a fixed title in a
            // UrlVO and handed to H5WebPayActivity under the extra key UrlVO.
            GotoUtil.gotoActivity(activity, H5WebPayActivity.class, "UrlVO", new UrlVO("水费支付", data.toString()));
        }
    }
}
