/*
 * Shows basic insurance contributions for the current year; loadHtml registers JsApi before
 * loading inst-basic-thisyear-payinfo, and the page's script uses that bridge to move on to
 * related screens.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class InstBasicThisyearPayinfoActivity extends BaseHtmlActivity {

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
		loadUrl("inst-basic-thisyear-payinfo");
		setTitle("基本险本年度缴费信息");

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
