/*
 * Shows the work-injury benefit payout screen: loadHtml gives the web view an empty JsApi bridge,
 * loads the industrial-injury-treatment page and sets the title, while the other overrides do
 * nothing.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class IndustrialInjuryTreatmentActivity extends BaseHtmlActivity {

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
		loadUrl("industrial-injury-treatment");
		setTitle("工伤待遇发放");
		
	}
	
	public class JsApi {}
}
