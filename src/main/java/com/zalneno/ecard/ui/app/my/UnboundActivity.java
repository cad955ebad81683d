/*
 * Unbinding screen that loads the "d34-unbound" web page and lets its scripts upload an image for
 * a numbered slot. selectImage records the slot and opens the picker. onActivityResult uploads the
 * first chosen image through Api.upload with mHandler. The handler then passes the returned file
 * name and the recorded slot to the page's showImg, or shows a toast on failure.
 */
package com.zalneno.ecard.ui.app.my;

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
 * 认证解绑页面
 */
public class UnboundActivity extends BaseHtmlActivity {

    /**
     * Sent with the picker request and matched in onActivityResult; a mismatch means nothing is
     * uploaded.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    private String fileName = "";
    /**
     * Slot requested by the page, sent back with showImg; a new selection before an upload answers
     * replaces it.
     */
    private int index = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d34-unbound");
        setTitle("认证解绑");
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // upload finished
                    case MSG.upload:
                        dismissDialog();


                        // Reads the "fileStorage" member of the response as a FileVO; when null,
                        // the page is left without a showImg call.
                        FileVO vo = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (vo == null) {
                            return false;
                        }

                        fileName = vo.getName();

                        // E.g. an upload started for slot 0 calls showImg with {"b.png", "0"}.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is sent; the progress dialog closes when the handler
                // receives either upload message.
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
        public void selectImage(Object obj) {

            // The slot arrives as text; a non-numeric value throws before the picker is opened.
            index = Integer.parseInt(obj.toString());
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }
}
