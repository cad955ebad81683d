/*
 * Shows a personal contribution screen: loadHtml gives the web view an empty JsApi bridge, loads
 * the payment-info-years-town page and sets the title.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PaymentInfoYearsTownActivity extends BaseHtmlActivity {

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
		loadUrl("payment-info-years-town");
		setTitle("个人缴费信息");
	}
	
	public class JsApi {}
}
