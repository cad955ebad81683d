/*
 * Lets the user attach an image to a consultation form shown in a web page. The page calls
 * selectImage with a slot index, which opens the image picker. onActivityResult then resolves the
 * picked image's file path and starts an upload that reports back through mHandler. The handler
 * gives the local path, the server file name and the slot index back to the page through showImg.
 * The fields index and imgPath carry state from the first steps to the handler, so a second pick
 * made before the first upload answers overwrites them.
 */
package com.zalneno.ecard.ui.app.power;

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

public class PowerZoneAddDemandActivity extends BaseHtmlActivity {

    private String imgPath = "";//图片路径
    private String fileName = "";//文件名称
    private UriTofilePath uriTofilePath; //Uri转文件路径
    /**
     * Slot number from the page's last selectImage call. It is echoed back in showImg so the page
     * knows which slot gets the image.
     */
    private int index = 0;
    /*请求识别码*/
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    public void callBack(Object content) {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("power-zone-add-demand");
        setTitle("添加咨询");
        // Created here because onActivityResult needs it to turn the picked uri into a file path.
        uriTofilePath = new UriTofilePath(activity);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG.upload://图片上传

                        dismissDialog();
                        // Reads the fileStorage object from the upload response. If it is missing,
                        // the method returns with the dialog already dismissed and the page is
                        // never told.
                        FileVO bean = FastJsonUtil.getBean(message.obj.toString(),"fileStorage", FileVO.class);
                        if (bean == null) return false;
                        fileName = bean.getName();

                        // Arguments go to the page in a fixed order: local path, server file name,
                        // then slot index as a string.
                        callJsMethod("showImg",new String[]{imgPath, fileName,String.valueOf(index)});

                        break;
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast(message.obj);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run too, as the
                // Handler.Callback contract specifies.
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result code with non-null data is handled, so a cancelled pick
        // leaves the page unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                LogUtils.e(images.get(0).uri);
                // Only the first picked image is used. Its path is kept for showImg, while the
                // upload itself is given the uri.
                imgPath = uriTofilePath.getFilePathByUri(images.get(0).uri);
                LogUtils.e(imgPath);
                Api.upload(activity, true, images.get(0).uri, mHandler);


            }
        }
    }

    public class JsApi {

        // 选择图片
        @JavascriptInterface
        public void selectImage(Object con) {
            // The page must send an integer; anything else throws NumberFormatException before the
            // picker opens.
            index = Integer.parseInt(con.toString());
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, PowerZoneAddDemandActivity.REQUEST_CODE_SELECT);
        }
    }
}
