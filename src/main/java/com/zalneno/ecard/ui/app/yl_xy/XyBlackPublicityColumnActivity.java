/*
 * Shows the xy-black-publicity-column page and sets its title from the "msg" extra sent by
 * CreditFunctionActivity. Its JsApi opens XyDetailActivity on xydetail.
 */
package com.zalneno.ecard.ui.app.yl_xy;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.ta.utdid2.android.utils.StringUtils;

public class XyBlackPublicityColumnActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("xy-black-publicity-column");
        // The extra must be a String or this cast throws. A null or empty value gives an empty
        // title, "red" gives the first title, and any other text gives the second.
        String msg = (String) getIntent().getSerializableExtra("msg");
        setTitle(StringUtils.isEmpty(msg)?"":("red".equals(msg)?"诚信典型信息公示专栏":"违法失信名单信息公示专栏"));
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object o) {

    }

    public class JsApi {
        @JavascriptInterface
        public void xydetail(Object v) {
            go(XyDetailActivity.class);
        }
    }
}
