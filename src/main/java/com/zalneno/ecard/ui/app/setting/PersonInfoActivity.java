/*
 * Shows the personal information page and lets it change the avatar. setHead opens the gallery
 * picker, onActivityResult uploads the first picked image with Api.upload, and mHandler passes the
 * stored file name back to the page through setImg. Request code 100 ties the picker's result to
 * the upload. Both handler cases close the dialog shown before the upload.
 */
package com.zalneno.ecard.ui.app.setting;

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

public class PersonInfoActivity extends BaseHtmlActivity {

    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Name from the last upload reply; it is still kept after it has been sent to the page.
     */
    private String fileName = "";

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("person-info");

        setTitle("个人信息");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.upload:
                        dismissDialog();
                        // When no fileStorage bean comes back, setImg is not called, but the
                        // dialog has already been closed.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO == null) {
                            return false;
                        }
                        fileName = fileVO.getName();
                        callJsMethod("setImg", new String[]{fileName});
                        break;
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast(msg.obj);
                        break;
                }
                // Returning false lets Handler's own handleMessage run as well.
                return false;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The result code must be the picker's RESULT_CODE_ITEMS and the request code must be
            // 100; any other result code uploads nothing.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only images.get(0) is uploaded, so a multiple pick sends just the first choice.
                Api.upload(activity, true, images.get(0).uri, mHandler);
            }
        }
    }

    public class JsApi {

        @JavascriptInterface
        public void setHead(Object obj) {
            /**跳转相册*/
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }
}
