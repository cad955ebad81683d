/*
 * Runs the same image upload flow as EditCommitActivity, but for the "pass-apply" page.
 * selectImage from the page opens the picker, onActivityResult uploads the first chosen image
 * through Api.upload with mHandler behind a progress dialog, and the handler closes that dialog on
 * either outcome. On success the file name is saved in fileName and sent to the page's showImg; on
 * failure the message object is shown as a toast.
 */
package com.zalneno.ecard.ui.app.pass;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class NoCommitActivity extends BaseHtmlActivity {

    /**
     * Matched against requestCode in onActivityResult, so only results from selectImage start an
     * upload.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    private String fileName = "";

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.upload:
                        dismissDialog();
                        // The response text is read through FastJsonUtil.getBean with the
                        // "fileStorage" key; a null result leaves fileName unchanged and skips
                        // showImg.
                        FileVO fvo = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fvo == null) {
                            return false;
                        }
                        fileName = fvo.getName();
                        callJsMethod("showImg", new String[]{fileName});
                        break;
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast(msg.obj);
                        break;
                }
                // False passes the message on to the Handler's default handleMessage, which does
                // nothing here.
                return false;
            }
        });
    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("pass-apply");
        setTitle("申请通行证");
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {
        @JavascriptInterface
        public void selectImage(Object data) {
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }

        @JavascriptInterface
        public void goPassApplyWithdraw(Object data) {
            finish();
            go(PassApplyWithdrawActivity.class);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The dialog is shown before the upload starts, and both handler branches dismiss
                // it, so it stays visible for the whole upload.
                showDialog("上传中,请稍候!");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Api.upload(activity, true, images.get(0).uri, mHandler);
            }
        }
    }

}
