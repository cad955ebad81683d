/*
 * Hosts the expert consultation form page and handles its image attachments natively. Page script
 * calls selectImage with a slot number, and the picked image is uploaded through Api.appealUpload.
 * The handler then reports the uploaded file back to the page with showImg. saveClose marks the
 * result OK, which the consult history screen uses to refresh its list.
 */
package com.zalneno.ecard.ui.app.expert;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.CustomDialog;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.UriTofilePath;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * 说明:专家咨询
 */

public class ExpertConsultActivity extends BaseHtmlActivity {

    /**
     * imgPath and index hold only the latest selection. They are set before the upload starts and
     * read when its reply arrives, so a newer selectImage call replaces the slot that gets
     * reported.
     */
    private String imgPath = "";
    public static final int REQUEST_CODE_SELECT = 100;
    private UriTofilePath uriTofilePath;
    private String fileName = "";
    private int index = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("expert-consult");
        setTitle("专家咨询");
        // Created here because onActivityResult needs it to resolve the picked image's file path.
        uriTofilePath = new UriTofilePath(activity);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what){
                    // 图片上传成功
                    case MSG.upload:
                        dismissDialog();
                        // The reply's fileStorage object is parsed into a FileVO. If that yields
                        // null, the handler returns early, after the dialog has already been
                        // closed.
                        FileVO file = FastJsonUtil.getBean(message.obj.toString(),"fileStorage",FileVO.class);
                        if (file == null)return false;
                        fileName = file.getName();
                        // Passes the local path, server file name and slot back to the page. For
                        // example, selectImage("2") ends in showImg(path, name, "2").
                        callJsMethod("showImg",new String[]{imgPath,fileName,String.valueOf(index)});
                        break;
                    // 请求失败
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast(message.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object response) {

    }

    public class JsApi {

        @JavascriptInterface
        public void selectImage(Object object){
            // The argument must be an integer string, otherwise parseInt throws before the picker
            // opens.
            index = Integer.parseInt(object.toString());
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }

        @JavascriptInterface
        public void saveClose(Object object){
            // RESULT_OK is set before closing so that the history screen's onActivityResult calls
            // refresh.
            setResult(Activity.RESULT_OK);
            CustomDialog.nativeDialogFinish(activity,object.toString());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for this request code, with data, go on to upload. Any other result
        // returns without showing the dialog.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            showDialog("上传中,请稍候!");
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first chosen image is resolved and uploaded.
            imgPath  = uriTofilePath.getFilePathByUri(images.get(0).uri);
            Api.appealUpload(activity,true,images.get(0).uri,mHandler);
        }
    }

    @Override
    public void rightOnClick() {

    }
}
