/*
 * Shows the medical insurance page; loadHtml registers JsApi before loading the medicare page, so
 * its script can open the two detail screens below.
 */
package com.zalneno.ecard.ui.app.yl_sb;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class MedicareActivity extends BaseHtmlActivity {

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
		loadUrl("medicare");
		setTitle("医疗保险");

	}

	/**
	 * goJfxx opens CzzgJfxxActivity and goSzxx opens IncomeExpensesActivity through GotoUtil; the
	 * argument from the page is ignored by both.
	 */
	public class JsApi{
		@JavascriptInterface
		public void goJfxx(Object objct){
			GotoUtil.gotoActivity(activity, CzzgJfxxActivity.class);
		}
		@JavascriptInterface
		public void goSzxx(Object objct){
			GotoUtil.gotoActivity(activity, IncomeExpensesActivity.class);
		}
		
	}
	
}
