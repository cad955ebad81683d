/*
 * Hosts the post-creation web page and handles its image upload. The page calls selectImage, which
 * opens the image picker. The first picked image is uploaded through Api.upload with mHandler. On
 * success the handler reads the stored file name from the JSON reply and passes it to the page's
 * showImg. setHandler must have created mHandler before any upload, since the upload reports back
 * only through it.
 */
package com.zalneno.ecard.ui.app.city_service;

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
 * 发布信息页
 */

public class TcIsSueInfoActivity extends BaseHtmlActivity {
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-tc-issue-info");
        setTitle("杨凌圈");
    }

    @Override
    public void callBack(Object data) {

    }


    @Override
    public void setHandler() {
        // Api.upload posts its result here: msg.what picks success or failure, and msg.obj carries
        // the reply text or the error shown in a toast.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.upload://上传图片成功
                        dismissDialog();
                        // Reads the "fileStorage" object from the reply into a FileVO; null means
                        // no image came back.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO == null) {
                            //没有图片或上传失败
                            return false;
                        }
                        // The stored name is kept in fileName and sent to the page as the only
                        // argument of showImg.
                        fileName = fileVO.getName();
                        callJsMethod("showImg", new String[]{fileName});
                        break;
                    case MSG.upload_failed://上传图片失败
                        dismissDialog();
                        showToast(msg.obj);
                        break;
                }
                // Returning false in every case lets the Handler also run its own handleMessage.
                return false;
            }
        });
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void selectImage(Object data) {
            //选择图片
            Intent intent = new Intent(activity, ImageGridActivity.class);
            // The result comes back through onActivityResult below, matched by
            // REQUEST_CODE_SELECT.
            startActivityForResult(intent, REQUEST_CODE_SELECT);


        }

        @JavascriptInterface
        public void cancel(Object data) {
            //取消
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Starts empty and holds the last uploaded name; each new upload overwrites it.
     */
    private String fileName = "";//上传成功后的图片名

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: 图片选择器返回选中的图片
        if ((resultCode == ImagePicker.RESULT_CODE_ITEMS) && data != null && requestCode == REQUEST_CODE_SELECT) {
            showDialog("上传中,请稍候!");
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            // Only the first selected image is uploaded; any further selections are ignored.
            Api.upload(activity, true, images.get(0).uri, mHandler);
        }
    }
}
