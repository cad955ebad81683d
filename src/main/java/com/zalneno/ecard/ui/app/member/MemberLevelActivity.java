/*
 * Activity that shows the member level web page and gives its script one callback: levelRule turns
 * the page's argument into a string and opens WebViewDetailActivity with a UrlVO holding that
 * string and the level rules title, passed under the extra key UrlVO.
 */
package com.zalneno.ecard.ui.app.member;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class MemberLevelActivity extends BaseHtmlActivity{

	@Override
	protected void loadHtml() {
		webView.addJavascriptObject(new JsApi(), null);//自身js对象
		webView.addJavascriptObject(new IndexJsApi(activity), "index");//公用js对象 //可用于跳转其他activity
		loadUrl("d26-member-level");
		setTitle("会员等级");
	}

	@Override
	public void rightOnClick() {

	}

	public class JsApi {
		@JavascriptInterface
		public void levelRule(Object obj) {
			GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("会员等级规则", obj.toString()));
		}

	}


}
