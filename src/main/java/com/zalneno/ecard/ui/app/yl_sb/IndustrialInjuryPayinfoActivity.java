/*
 * Shows the work-injury contribution screen: loadHtml gives the web view an empty JsApi bridge,
 * loads the industrial-injury-payinfo page and sets the title, while the other overrides do
 * nothing.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class IndustrialInjuryPayinfoActivity extends BaseHtmlActivity {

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
		setTitle("工伤缴纳");

	}
	
	public class JsApi {}
}
