/*
 * Shows the borrowing information home page and hands the text sent by its script to the borrow
 * list screen, wrapped in a UrlVO under the extra key "UrlVO".
 */
package com.zalneno.ecard.ui.app.library;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;

/**  
*   
* @Description 借阅信息首页
*/  
public class LibraryBorrowIndexActivity extends BaseHtmlActivity{
	@Override
	public void rightOnClick() {
	}
	@Override
	public void callBack(Object params) {
	}
	
	public class JsApi {
		@JavascriptInterface
		public void borrowList(Object msg) {
			// The message text fills the first UrlVO value and the second is empty.
			// LibraryBorrowListActivity reads the extra back under the same key, so both must
			// match.
			GotoUtil.gotoActivity(activity, LibraryBorrowListActivity.class, "UrlVO",new UrlVO(msg.toString(),""));
		}
	}
	
	@Override
	protected void loadHtml() {
		webView.addJavascriptObject(new JsApi(), null);
		
		loadUrl("d25-library-borrow-index");
		setTitle("借阅信息");
	}
	@Override
	public void setHandler() {
	}
}
