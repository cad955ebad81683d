/*
 * Shows a contribution-info screen: loadHtml gives the web view an empty JsApi bridge, loads the
 * industrial-injury-payinfo page and sets the title.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class JfxxcxActivity extends BaseHtmlActivity {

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
		loadUrl("industrial-injury-payinfo");
		setTitle("缴费信息");

	}
	
	public class JsApi {}
}
