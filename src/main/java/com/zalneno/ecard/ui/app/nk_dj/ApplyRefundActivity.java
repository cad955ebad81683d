/*
 * Hosts the refund application page and adds image upload to it. selectImage opens the image
 * picker. When the picker returns items for REQUEST_CODE_SELECT, the first image is uploaded
 * through Api.upload while a progress dialog shows, and the outcome arrives as a message on
 * mHandler. A successful upload stores the returned file name and shows it on the page through
 * showImg; a failed one shows the error as a toast.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseHtmlActivity {

    /**
     * Name of the last uploaded image as given in the upload response; it stays empty until an
     * upload succeeds and is replaced by each later one.
     */
    private String fileName = "";

    @Override
    public void setHandler() {
        // mHandler is passed to Api.upload, so it has to exist before a picker result arrives.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // upload finished
                    case MSG.upload:
                        dismissDialog();
                        // Reads the fileStorage object out of the JSON response. If it is absent,
                        // the dialog is still dismissed but the page is not told.
                        FileVO vo = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (vo == null) {
                            return false;
                        } else {
                            fileName = vo.getName();
                            callJsMethod("showImg", fileName);
                        }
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
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("dj-apply-refund");
        setTitle("申请退款");
    }

    @Override
    public void callBack(Object o) {

    }

    /**
     * Request code that ties the picker result back to selectImage.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports its selection with RESULT_CODE_ITEMS instead of RESULT_OK, so
        // other results start no upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                // Only the first selected image is uploaded, even when the picker returns several.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Api.upload(activity, true, images.get(0).uri, mHandler);
            }
        }
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void selectImage(Object o) {
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }

        @JavascriptInterface
        public void save(Object o) {
            // Marks the screen RESULT_OK for its caller without closing it.
            ApplyRefundActivity.this.setResult(RESULT_OK);
        }

        @JavascriptInterface
        public void callPhone(Object o) {
            if (o != null) {
                String item = o.toString();
                // Blank numbers are dropped before dialling.
                if (StringUtil.isStrEmpty(o.toString())) return;
                Utils.callPhone(activity, item);
            }
        }
    }
}
