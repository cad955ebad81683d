/*
 * Entry page of the agricultural experts section. It loads the expert list and opens the expert
 * detail screen when page script calls expertDetails.
 */
package com.zalneno.ecard.ui.app.expert;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

/**
 * 说明:专家主页
 */

public class ExpertListActivity extends BaseHtmlActivity {

  


    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("expert-list");
        setTitle("农科专家");
    }

    public class JsApi {

        @JavascriptInterface
        public void expertDetails(Object object){
            // No extras are passed, so the page's argument does not reach ExpertDetailtActivity.
            GotoUtil.gotoActivity(ExpertListActivity.this,
                    ExpertDetailtActivity.class);
        }

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object response) {

    }

}
