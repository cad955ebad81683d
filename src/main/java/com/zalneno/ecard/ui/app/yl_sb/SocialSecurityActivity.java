/*
 * Shows the social security home page and routes its five links onward. loadHtml registers JsApi
 * before loading the social-security page. Each bridge method opens one insurance section screen.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class SocialSecurityActivity extends BaseHtmlActivity {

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
		loadUrl("social-security");
		setTitle("杨凌社保");

	}

	/**
	 * The entry points cover pension search, medical, work injury, birth, and unemployment;
	 * goUnemployInsurance opens EmeploymentInjuryInsuranceActivity. Every method ignores its
	 * argument and starts the target through GotoUtil with the inherited activity as context.
	 */
	public class JsApi {
		
		@JavascriptInterface		
		public void goEndowmentSearch(Object obj){
			GotoUtil.gotoActivity(activity, EndowmentSearchActivity.class);
		}
		
		@JavascriptInterface		
		public void goMedicainSurance(Object obj){
			GotoUtil.gotoActivity(activity, MedicareActivity.class);
		}
		
		@JavascriptInterface		
		public void goIndustrialInjury(Object obj){
			GotoUtil.gotoActivity(activity, IndusinjurySecurityActivity.class);
		}
		
		@JavascriptInterface
		public void goBirthSecurity(Object obj){
			GotoUtil.gotoActivity(activity, BirthSecurityActivity.class);
		}
		
		@JavascriptInterface
		public void goUnemployInsurance(Object obj){
			GotoUtil.gotoActivity(activity, EmeploymentInjuryInsuranceActivity.class);
		}

	}
}
