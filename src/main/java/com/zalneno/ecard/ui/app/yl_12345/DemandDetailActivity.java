/*
 * Shows one demand's details by loading the demand-details page; it registers no script bridge and
 * every hook is empty.
 */
package com.zalneno.ecard.ui.app.yl_12345;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 * 诉求详情
 */
public class DemandDetailActivity extends BaseHtmlActivity {

    @Override protected void loadHtml() {
        loadUrl("demand-details");
        setTitle("诉求");
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override public void rightOnClick() {

    }

    @Override public void setHandler() {

    }
}
