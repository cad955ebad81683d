/*
 * Hosts a feedback web page that can upload one image at a time. The page's selectImage call
 * records a slot index and opens the image grid picker. In onActivityResult the first picked image
 * goes to Api.upload along with mHandler. On success, the handler parses the stored file name and
 * passes the name and the slot back to the page through showImg. A progress dialog is shown before
 * the upload and dismissed on both the success and the failure message. The right-hand button
 * opens the user's own feedback list.
 */
package com.zalneno.ecard.ui.app.my_server;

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

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseHtmlActivity {
    /**
     * Name of the last uploaded file, taken from the "fileStorage" object in the upload reply.
     */
    private String fileName = "";
    /**
     * Slot number sent by the page in selectImage and echoed back in showImg, so the page knows
     * which slot to fill. For example, selectImage("2") followed by a good upload gives
     * showImg(name, "2").
     */
    private int index = 0;
    /**
     * Request code checked in onActivityResult, so only results from this picker launch trigger an
     * upload.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d8-feedback");
        setTitle("意见反馈");
        setRightText("我的反馈");
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // image upload finished
                    case MSG.upload:
                        dismissDialog();
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        // A reply without a parsable file object stops here; the dialog is already
                        // dismissed and the page is not told anything.
                        if (fileVO == null) {
                            return false;
                        }
                        fileName = fileVO.getName();
                        callJsMethod("showImg", new String[]{fileName, String.valueOf(index)});
                        break;
                    // request failed
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void rightOnClick() {
        go(MyFeedbackActivity.class);
    }

    public class JsApi {
        @JavascriptInterface
        public void selectImage(Object o) {
            // The page must pass integer text here, because Integer.parseInt throws on anything
            // else before the picker opens.
            index = Integer.parseInt(o.toString());
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    @Override
    public void callBack(Object o) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Both the picker's item result code and this activity's request code must match, and
            // data must be present, before anything is uploaded.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected item is uploaded. Passing mHandler routes the outcome to
                // handleMessage, which ends the dialog shown just above.
                Api.upload(activity, true, images.get(0).uri, mHandler);
            }
        }
    }
}
