/*
 * Shows the personal enrollment info page; loadHtml registers JsApi before loading
 * inst-personal-info, and the page's script uses that bridge to move on to related screens.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class InstPersonalInfoActivity extends BaseHtmlActivity {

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
		loadUrl("inst-personal-info");
		setTitle("个人参保信息");

	}
	
	/**
	 * goJfxx opens PaymentInfoYearsTownActivity and goZhtz opens
	 * PersonalAccountsYearsRuralActivity, each ignoring the page's argument; the same pair of
	 * targets appears on the sibling payment screens.
	 */
	public class JsApi {
		
		@JavascriptInterface
		public void goJfxx(Object obj) {
			GotoUtil.gotoActivity(activity, PaymentInfoYearsTownActivity.class);
		}
		
		@JavascriptInterface
		public void goZhtz(Object obj) {
			GotoUtil.gotoActivity(activity, PersonalAccountsYearsRuralActivity.class);
		}

	}
}
