/*
 * Shows the "d30-school-detail" page titled 学校详情. This class reads nothing from the opening
 * intent, and the JsApi it registers declares no methods.
 */
package com.zalneno.ecard.ui.app.index;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class NearbySchoolDetailsActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);

        loadUrl("d30-school-detail");
        setTitle("学校详情");
    }

    public class JsApi {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }
}
