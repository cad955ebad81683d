/*
 * Shows the registration notes page with no native actions; its bridge object exposes no methods,
 * and the empty overrides leave callbacks, handlers and the right button doing nothing.
 */
package com.zalneno.ecard.ui.app.hospital;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class NotesActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("notes");
        setTitle("挂号须知");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {

    }

}
