/*
 * Shows the unemployment payout screen: loadHtml gives the web view an empty JsApi bridge, loads
 * the unemplo-grantinfo page and sets the title.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class UnemploGrantinfoActivity extends BaseHtmlActivity {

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
		loadUrl("unemplo-grantinfo");
		setTitle("失业发放");
		
	}
	
	public class JsApi {}

}
