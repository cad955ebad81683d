/*
 * Shows the basic pension insurance hub page and routes its links onward. loadHtml gives the web
 * view a JsApi bridge before the inst-basic-endowment page loads. Each bridge method then opens
 * one detail screen in this package.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class InstBasicEndowmentActivity extends BaseHtmlActivity {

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
		loadUrl("inst-basic-endowment");
		setTitle("基本养老保险");
		
	}

	/**
	 * Six entry points, one per target screen: this-year and past-years payments for basic and
	 * occupational insurance, personal enrollment info, and benefit payout. Each ignores its
	 * argument and only starts the target activity through GotoUtil, using the inherited activity
	 * field as the context.
	 */
	public class JsApi {
		
		@JavascriptInterface
		public void goInstBasicThisyearPayinfo(Object obj) {
			GotoUtil.gotoActivity(activity, InstBasicThisyearPayinfoActivity.class);
		}
		
		@JavascriptInterface
		public void goInstBasicOveryearPayinfo(Object obj) {
			GotoUtil.gotoActivity(activity, InstBasicOveryearPayinfoActivity.class);
		}

		@JavascriptInterface
		public void goInstProThisyearPayinfo(Object obj) {
			GotoUtil.gotoActivity(activity, InstProThisyearPayinfoActivity.class);
		}
		
		@JavascriptInterface
		public void goInstProOveryearPayinfo(Object obj) {
			GotoUtil.gotoActivity(activity, InstProOveryearPayinfoActivity.class);
		}
		
		@JavascriptInterface
		public void goInstPersonalInfo(Object obj) {
			GotoUtil.gotoActivity(activity, InstPersonalInfoActivity.class);
		}
		
		@JavascriptInterface
		public void goInjuryInsuranceGrantinfo(Object obj) {
			GotoUtil.gotoActivity(activity, InjuryInsuranceGrantinfoActivity.class);
		}

	}
}
