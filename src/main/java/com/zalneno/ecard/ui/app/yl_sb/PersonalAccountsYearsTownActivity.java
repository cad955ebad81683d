/*
 * Shows a past-years personal account ledger: loadHtml gives the web view an empty JsApi bridge,
 * loads the personal-accounts-years-town page and sets the title.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PersonalAccountsYearsTownActivity extends BaseHtmlActivity {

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
		loadUrl("personal-accounts-years-town");
		setTitle("历年个人账户台账");
	}
	
	public class JsApi {}
}
