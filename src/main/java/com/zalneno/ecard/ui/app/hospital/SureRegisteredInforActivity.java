/*
 * Shows the registration confirmation page, reached from both doctor lists and the session screen;
 * from it the page can view notes, pay the fee in the web payment screen, or jump to registration
 * records.
 */
package com.zalneno.ecard.ui.app.hospital;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.H5WebPayActivity;

/**
 * 确认挂号信息
 */
public class SureRegisteredInforActivity extends BaseHtmlActivity {


    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void loadHtml() {

        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("sure-registered-infor");
        setTitle("确认挂号信息");

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }


    public class JsApi {

        @JavascriptInterface
        public void goPatientList(Object data){
            GotoUtil.gotoActivity(activity, PatientListActivity.class);
            // Finishing after starting the records screen removes this confirmation from the back
            // stack, so going back from the records does not return here.
            finish();
        }

        @JavascriptInterface
        public void goRegistrationNotes(Object data){
            GotoUtil.gotoActivity(activity,NotesActivity.class);
        }

        @JavascriptInterface
        public void goToCashier(Object data){
            // The page supplies this value; it becomes the UrlVO's second value, the slot other
            // screens fill with a page address, and data must not be null.
            String momeyId = data.toString();

            GotoUtil.gotoActivity(activity, H5WebPayActivity.class, "UrlVO",
                    new UrlVO("挂号费支付", momeyId));
        }
    }

}
