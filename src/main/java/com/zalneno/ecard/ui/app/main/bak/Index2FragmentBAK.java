/*
 * Fragment that shows a web page, registers two JavaScript bridge objects on its web view before
 * requesting the page, and sets up an action bar whose right-hand button opens IndexIconActivity.
 * Native code can also reach into the page through scrollIndex, which asks the page to run its
 * scrollTo function.
 */
package com.zalneno.ecard.ui.app.main.bak;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.ui.app.index.IndexIconActivity;

public class Index2FragmentBAK extends BaseHtmlFragment {

	@Override
	protected void loadHtml() {
		webView.addJavascriptObject(new JsApi(), null);// 自身js对象
		webView.addJavascriptObject(new IndexJsApi(getActivity()), "index");// 公用js对象 //可用于跳转其他activity
		loadUrl("a-app-index_2");
		setTitle("便民服务");
		setRightText("编辑");
		showActionBar();
	}


	@Override
	public void rightOnClick() {
		go(IndexIconActivity.class);
	}

	@Override
	public void setHandler() {
		super.setHandler();
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// The callback returns false for every message, so no message is consumed here.
				switch (msg.what) {
				}
				return false;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	void scrollIndex() {
		callJsMethod("scrollTo");
	}

	public class JsApi {

		@JavascriptInterface
		public void xxx(Object obj) {

		}

	}
}
