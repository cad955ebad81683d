/*
 * Hosts the manual bike-return web page and serves its native requests through JsApi: scanning a
 * QR code, picking a photo from the gallery or taking one with the camera, and leaving for the
 * ride record when done. Each request starts another activity, and its answer comes back in
 * onActivityResult keyed by request code: 88 for the scanner, 100 for the picker and 1 for the
 * camera. Photos are sent with Api.upload, and mHandler gets the outcome and passes the stored
 * file name back to the page through setImg. The camera path keeps imageUri between
 * getImageFromCamera and onActivityResult, so the file the camera wrote is the one uploaded.
 */
package com.zalneno.ecard.ui.app.riding;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BikeShouDongReturnActivity extends BaseHtmlActivity {

    /**
     * Request code for the gallery picker; onActivityResult also needs the picker's
     * RESULT_CODE_ITEMS result before it uploads anything.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the QR scanner started from rqcode; its result goes to the page as
     * scanQRCodeResult.
     */
    public static final int REQUEST_CODE_SCAN = 88;

    /**
     * Name of the last uploaded file, taken from the upload reply; each successful upload
     * overwrites it.
     */
    private String fileName = "";
    // 自定义的图片存放路径
    private File outputImage;
    // 图片路径
    private Uri imageUri;

    private String photoPath;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("shoudong-error-return-bike");

        setTitle("手动还车");
        initPhotoError();
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Both cases close the upload dialog opened in onActivityResult; returning false
                // lets Handler's own handleMessage run as well.
                switch (msg.what) {
                    case MSG.upload:
                        dismissDialog();
                        // The reply text is read for its fileStorage entry; when no bean comes
                        // back, setImg is not called and the page keeps its previous image.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO == null) {
                            return false;
                        }
                        fileName = fileVO.getName();
                        // The page gets only the stored name, e.g. a reply whose fileStorage name
                        // is abc.jpg leads to setImg("abc.jpg").
                        callJsMethod("setImg", new String[]{fileName});
                        break;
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
    public void callBack(Object obj) {

    }

    // 重置 VmPolicy,使 file:// Uri 可以传给相机
    private void initPhotoError() {
        // The builder is built before detectFileUriExposure is called on it, so the policy
        // installed has no VM checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Takes a photo into a new file in the external cache and keeps its Uri in imageUri for the
     * upload after the camera returns with request code 1.
     */
    protected void getImageFromCamera() {
        // The stamp has 14 digits and a resolution of one second; two shots in the same second get
        // the same name, which is why an existing file is deleted first.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = dateFormat.format(new Date(System.currentTimeMillis()));

        outputImage = new File(getExternalCacheDir(), timeStamp + ".jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // If creating the file fails, the stack trace is printed and the camera is still
            // started with this Uri.
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 指定图片输出地址
        startActivityForResult(intent, 1); // 启动相机程序
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only images.get(0) is uploaded, so a multiple pick sends just the first image.
                Api.upload(activity, true, images.get(0).uri, mHandler);
            }
        }

        if (requestCode == REQUEST_CODE_SCAN) {
            /**扫描二维码/条码回传*/
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    // The scanner returns the decoded text under codedContent; if that extra is
                    // missing, getStringExtra gives null and null is still passed to the page.
                    String content = data.getStringExtra("codedContent");
                    callJsMethod("scanQRCodeResult", new String[]{content});
                }
            }
        }

        // Camera result: request code 1 is set in getImageFromCamera.
        // The photo is uploaded like a picked one, and its name reaches the page through setImg.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            showDialog("上传中,请稍候!");
            Api.upload(activity, true, imageUri, mHandler);
            Log.d("imageUri====", imageUri.toString());
        }

    }


    /**
     * Bridge object the page calls by method name; obj carries the page's argument, and only
     * selectImg reads it.
     */
    public class JsApi {

        @JavascriptInterface
        public void rqcode(Object obj) {
            // Camera and storage permissions are asked for at run time; the scanner opens only in
            // the granted branch.
            AndPermission.with(activity)
                    .runtime()
                    .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 开启扫描二维码
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            // Asks for a framed scan area instead of scanning across the whole
                            // screen.
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // If the user refuses, this app's system settings page opens so the
                            // permission can be granted by hand, and a toast says scanning needs
                            // it.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Toast.makeText(activity, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                        }
                    })
                    .start();
        }

        @JavascriptInterface
        public void selectImg( Object obj ) {
            // The page passes 0 for the gallery and 1 for the camera; any other value does
            // nothing.
            if ("0".equals(obj.toString())) {
                Intent intent = new Intent(activity, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else if ("1".equals(obj.toString())) {
                getImageFromCamera();
            }

        }

        @JavascriptInterface
        public void goEndPage( Object obj ) {
            // Ends this page, asks ActivityTaskManager to close BikeRidingActivity and then goes
            // to BikeRecordActivity.
            finish();
            ActivityTaskManager.getInstance().closeActivity(BikeRidingActivity.class);
            go(BikeRecordActivity.class);
        }
    }
}
