/*
 * Shows a past-years personal account ledger: loadHtml gives the web view an empty JsApi bridge,
 * loads the personal-accounts-years-rural page and sets the title.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import com.zalneno.ecard.base.BaseHtmlActivity;

public class PersonalAccountsYearsRuralActivity extends BaseHtmlActivity {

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
		loadUrl("personal-accounts-years-rural");
		setTitle("历年个人账户台账");

	}

	public class JsApi{}
}
