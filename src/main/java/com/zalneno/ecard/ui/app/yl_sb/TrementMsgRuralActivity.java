/*
 * Shows a benefit info screen: loadHtml gives the web view an empty JsApi bridge, loads the
 * trement-msg-rural page and sets the title.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class TrementMsgRuralActivity extends BaseHtmlActivity {

	@Override
	public void setHandler() {
	}

	@Override
	public void rightOnClick() {
	}

	@Override
	public void callBack(Object obj) {
	}
	
	@Override
	protected void loadHtml() {
		webView.addJavascriptObject(new JsApi(), null);
		loadUrl("trement-msg-rural");
		setTitle("待遇信息");
		
	}

	public class JsApi {}
}
