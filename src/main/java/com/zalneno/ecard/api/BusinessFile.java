/*
 * Compresses a photo given by file path with Luban and uploads the result. Unlike Api.upload, it
 * always goes through compression. Results reach the handler as MSG.MSG_FILE_UPLOAD_SUCCESS or
 * MSG.MSG_FILE_UPLOAD_FIELD, and the failure code covers both post failures and compression
 * errors.
 */
package com.zalneno.ecard.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BusinessFile {

    /**
     * 压缩图片并上传
     */
    public static void imageCompressAndUpload(final Activity activity, String photoPath, final Handler handler) {

        // The File is built from photoPath without checking that it exists. Files under 100 KB,
        // GIFs and empty paths skip compression but still arrive in onSuccess.
        Luban.with(activity).load(new File(photoPath)).ignoreBy(100).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                HttpParams params = new HttpParams();
                params.put("file", file);
                // Unlike Api.upload, this sends an empty loginName and no appId, and it posts to
                // URL.upload directly rather than through URL.getUrl.
                params.put("loginName", "");
                params.put("isWaterMar", "0");
                OkHttpUtil.post(activity, URL.upload, "", params,
                        handler, MSG.MSG_FILE_UPLOAD_SUCCESS,
                        MSG.MSG_FILE_UPLOAD_FIELD);

            }

            @Override
            public void onError(Throwable e) {
                // Compression failures go to the handler only as a message with a fixed text;
                // nothing is logged here.
                Message message = new Message();
                message.what = MSG.MSG_FILE_UPLOAD_FIELD;
                message.obj = "图片压缩失败";
                handler.sendMessage(message);
            }
        }).launch();
    }
}
