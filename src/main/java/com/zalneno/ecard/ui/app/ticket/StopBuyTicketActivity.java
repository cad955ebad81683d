/*
 * Shows the d39-ticktes-stop page. The right title-bar action opens MyTicketActivity, and a bridge
 * method returns home by closing this screen and EnterTicketActivity. The page is told to refresh
 * on every resume, so coming back from another screen redraws it.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.ActivityTaskManager;

public class StopBuyTicketActivity extends BaseHtmlActivity {

    public static final int REQUEST_CODE = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d39-ticktes-stop");
        this.setTitle("停止购票");
    }

    @Override
    public void rightOnClick() {
        //点击查看前往我的电子票界面
        go(MyTicketActivity.class);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        //返回主页
        @JavascriptInterface
        public void goBackHome(Object data) {
            // Closing both screens, this one and EnterTicketActivity through the shared task
            // manager, takes the user back out past the ticket entry screen.
            finish();
            ActivityTaskManager.getInstance().closeActivity(EnterTicketActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        callJsMethod("refresh");
    }
}
