/*
 * Shows the unemployment contribution screen: loadHtml gives the web view an empty JsApi bridge,
 * loads the unemplo-payinfo page and sets the title.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class UnemploPayinfoActivity extends BaseHtmlActivity {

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
		loadUrl("unemplo-payinfo");
		setTitle("失业缴纳");

	}

	public class JsApi {}
}
