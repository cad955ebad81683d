/*
 * Attaches a picture to a new complaint page: the page calls selectImage with a slot index, the
 * activity opens the ImagePicker grid, uploads the first picked image through Api.appealUpload,
 * and mHandler gets the reply and calls the page's showImg with the local path, the stored file
 * name and the slot. The fields imgPath, fileName and index carry state between these steps, so a
 * second pick started before the first reply overwrites the values that reply will report.
 */
package com.zalneno.ecard.ui.app.yl_12345;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.UriTofilePath;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * 我要投诉
 */

public class DemandAddActivity extends BaseHtmlActivity {

    public final static int REQUEST_CODE_SELECT = 100;//请求选择图片

    private String imgPath = "";
    private String fileName = "";
    /**
     * The slot number sent by the page to selectImage, echoed back to showImg as a string; for
     * example 2 becomes "2".
     */
    private int index = 0;
    private UriTofilePath uriTofilePath;

    @Override protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("add-demand");
        setTitle("添加投诉");
        // This is created here, before any pick can happen, because onActivityResult needs it to
        // turn the picked Uri into a file path.
        uriTofilePath = new UriTofilePath(activity);
    }

    @Override public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.upload://图片上传
                        dismissDialog();
                        // Reads the fileStorage object from the reply; if it is null, the dialog
                        // is already closed and the page gets no showImg call.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO == null) {
                            return false;
                        }
                        fileName = fileVO.getName();
                        callJsMethod("showImg", imgPath, fileName,String.valueOf(index));
                        break;
                    case MSG.upload_failed://错误
                        dismissDialog();
                        showToast(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override public void rightOnClick() {

    }

    public class JsApi {

        /**
         * 选择图片
         */
        @JavascriptInterface
        public void selectImage(Object obj) {
            // A non-numeric value from the page makes parseInt throw, so no picker opens.
            index = Integer.parseInt(obj.toString());
            Intent mIntent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(mIntent, REQUEST_CODE_SELECT);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, cancelled picks and missing data are all ignored, so
        // no dialog is left open for them.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            showDialog("上传中,请稍候!");
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            LogUtils.e(images.get(0).uri);
            imgPath = uriTofilePath.getFilePathByUri(images.get(0).uri);
            LogUtils.e(imgPath);//上传图片
            Api.appealUpload(activity, true, images.get(0).uri, mHandler);
        }
    }
}
