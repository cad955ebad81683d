/*
 * Runs the real-name certification web page ("certification-dlzq") and gives its scripts a JsApi
 * bridge to open other screens, pick and upload an image, or start Alibaba Cloud real-person
 * verification. For images, selectImage records the slot index and opens the picker.
 * onActivityResult then uploads the first chosen image through Api.upload, and mHandler passes the
 * stored file name and index back to the page's showImg. The navigation hooks save the page's
 * value as the authentication state in UserXML and close this screen. Intents whose data URI
 * carries queryResult=true, on launch or later, show a toast with certifyId.
 */
package com.zalneno.ecard.ui.app.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.ui.app.power.PowerEctionActivity;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class CertificationdlzqActivity extends BaseHtmlActivity {

    /**
     * Passed to the picker in selectImage and checked again in onActivityResult; if the two values
     * differ, the upload never starts.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Name of the last uploaded file, taken from the upload response in the handler.
     */
    private String fileName = "";
    /**
     * Slot the page asked to fill in selectImage, echoed back with showImg; a second selection
     * before the first upload answers overwrites it.
     */
    private int index = 0;

    private String bizCode;
    private String status;
    private String certifyId;
    /**
     * When true, onResume shows the certifyId toast once; queryCertifyResult and onResume both
     * clear it.
     */
    private boolean waitForResult = false;

    @Override
    protected void loadHtml() {
        // The bridge is registered before loadUrl so the page can reach JsApi once it loads.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("certification-dlzq");
        setTitle("实名认证");
        // Handles a launch intent that already carries a result URI, as onNewIntent does for later
        // ones.
        queryCertifyResult(getIntent());
    }

    @Override
    public void setHandler() {
        // Receives the success and failure messages that Api.upload posts to mHandler.
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // upload finished
                    case MSG.upload:
                        dismissDialog();


                        // The response text is read through its "fileStorage" member as a FileVO;
                        // if that yields null the page is not told about the upload.
                        FileVO vo = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (vo == null) {
                            return false;
                        }

                        fileName = vo.getName();

                        // The page receives two strings, e.g. {"a.jpg", "1"} for an upload started
                        // from slot 1.
                        callJsMethod("showImg", new String[]{fileName, String.valueOf(index)});

                        break;
                    // error response
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast(msg.obj);
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same result check for intents delivered to an already running instance.
        queryCertifyResult(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the toast, so each time it is set the toast shows only once.
        if (waitForResult) {
            waitForResult = false;
            Toast.makeText(this, "业务查询认证结果, certifyId : " + this.certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns quietly on a null intent or null data URI; only the exact value "true", as in
     * ...?queryResult=true, shows the toast, and any other value does nothing.
     */
    protected void queryCertifyResult(Intent newIntent) {

        if (newIntent == null) {
            return;
        }
        Uri uri = newIntent.getData();
        if (uri == null) {
            return;
        }
        String queryResult = uri.getQueryParameter("queryResult");
        if ("true".equals(queryResult)) {
            waitForResult = false;
            Toast.makeText(this, "结果页调期，业务查询认证结果, certifyId : " + this.certifyId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                // Only the first selected image is uploaded; the progress dialog stays until the
                // handler gets MSG.upload or MSG.upload_failed.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Api.upload(activity, true, images.get(0).uri, mHandler);
            }
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goNameAuthentication(Object obj) {
            // The page's value is saved as the authentication state, then this screen finishes,
            // leaving the opened screen on top.
            go(NameAuthenticationActivity.class);
            //保存 userState
            UserXML.setAuthenticationState(activity, obj.toString());
            finish();
        }

        @JavascriptInterface
        public void goNameAuthentication1(Object obj) {
            go(NameAuthentication1Activity.class);
            //保存 userState
            UserXML.setAuthenticationState(activity, obj.toString());
            finish();
        }

        @JavascriptInterface
        public void goBlackMember(Object obj) {
            go(BlackMemberActivity.class);
            //保存 userState
            UserXML.setAuthenticationState(activity, obj.toString());
            finish();
        }

        @JavascriptInterface
        public void selectImage(Object obj) {
            // The page sends the slot number as text, e.g. "2"; a non-numeric value throws here
            // before the picker opens.
            index = Integer.parseInt(obj.toString());
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }


        /**
         * "1" opens NameAuthenticationActivity and "2" opens NameAuthentication1Activity, each
         * saving the value as state; any other value saves nothing and opens PowerEctionActivity.
         */
        @JavascriptInterface
        public void faceAuthSuccess(Object obj) {
            //保存 userState
            if ("1".equals(obj.toString())) {
                go(NameAuthenticationActivity.class);
                UserXML.setAuthenticationState(activity, obj.toString());
                finish();
            } else if ("2".equals(obj.toString())) {
                go(NameAuthentication1Activity.class);
                UserXML.setAuthenticationState(activity, obj.toString());
                finish();
            } else {
                finish();
                go(PowerEctionActivity.class);
            }
        }


        /**
         * 阿里云实人认证
         */
        @JavascriptInterface
        public void goAliCloudFaceAuth(Object obj) {
            // The page's value is passed as the verification token; onFinish turns the outcome
            // into a status word for the page.
            RPVerify.start(CertificationdlzqActivity.this, obj.toString(),new RPEventListener() {
                @Override
                public void onFinish(RPResult auditResult, String code, String msg) {

                // AUDIT_PASS gives "pass", AUDIT_FAIL "fail" and AUDIT_NOT "notVerify"; any other
                // result keeps whatever status the previous call set, which is null on the first
                // call.
                if (auditResult == RPResult.AUDIT_PASS) {
                    status="pass";
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    status="fail";
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    status="notVerify";
                }

                // Sent to the page as one JSON string, e.g.
                // {"status":"pass","code":<code>,"msg":<msg>}.
                JSONObject data = new JSONObject();
                data.put("status", status);
                data.put("code", code);
                data.put("msg", msg);
                callJsMethod("alicloud-face-auth-success", new String[]{data.toJSONString()});
            }
        });
        }

       @JavascriptInterface
        public void goAppeal(Object obj) {
            // This screen stays open, so going back returns here.
            go(CertificationAppealActivity.class);
        }

    }

}
