/*
 * Shows the benefit payout page, whose script can open two further screens through JsApi; loadHtml
 * registers the bridge before loading injury-insurance-grantinfo, so the bridge already exists
 * when loading starts.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class InjuryInsuranceGrantinfoActivity extends BaseHtmlActivity {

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
		loadUrl("injury-insurance-grantinfo");
		setTitle("待遇发放");
		
	}
	
	
	/**
	 * goJfxx opens PaymentInfoYearsTownActivity and goZhtz opens
	 * PersonalAccountsYearsRuralActivity; both ignore the value the page passes.
	 */
	public class JsApi {
		
		@JavascriptInterface
		public void goJfxx(Object obj){
			GotoUtil.gotoActivity(activity, PaymentInfoYearsTownActivity.class);
		}
		
		@JavascriptInterface
		public void goZhtz(Object obj){
			GotoUtil.gotoActivity(activity, PersonalAccountsYearsRuralActivity.class);
		}
		
	}

}
