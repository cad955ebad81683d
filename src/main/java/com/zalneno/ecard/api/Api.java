/*
 * Uploads images and records usage events as HTTP POSTs built from HttpParams, with every result
 * delivered asynchronously to a Handler the caller supplies. The two upload methods turn the Uri
 * into a File with Utils.uri2File. When asked to, they compress it with Luban first and post from
 * the compression callback; otherwise they post at once. Every path ends in OkHttpUtil.post or, if
 * compression fails, a hand-built Message. The caller's handler must therefore handle both the
 * success code and the failure code passed for each request.
 */
package com.zalneno.ecard.api;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Api {

    /**
     * 图片上传
     */
    public static void upload(Activity activity, boolean isNeedCompress, Uri uri, final Handler privateHandler) {

        if (isNeedCompress) {
            // Luban leaves files under 100 KB uncompressed, since ignoreBy takes kilobytes. The
            // filter also excludes empty paths and GIF files from compression, but onSuccess still
            // receives a file to upload in those cases.
            Luban.with(activity).load(Utils.uri2File(uri, activity)).ignoreBy(100).filter(new CompressionPredicate() {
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
                    // Runs only after Luban finishes and posts the file Luban hands back.
                    // isWaterMar and appId are fixed literals on every call.
                    HttpParams params = new HttpParams();
                    params.put("file", file);
                    params.put("isWaterMar", "0");
                    params.put("appId", "app009");
                    OkHttpUtil.post(activity, URL.upload, "", params,
                            privateHandler, MSG.upload,
                            MSG.upload_failed);
                }

                @Override
                public void onError(Throwable e) {
                    // A compression error is reported with the same MSG.upload_failed code that
                    // the HTTP post uses, so the handler has one failure path. obj carries a fixed
                    // message string instead of a server response.
                    LogUtils.e(e);
                    Message message = new Message();
                    message.what = MSG.upload_failed;
                    message.obj = "图片压缩失败";
                    privateHandler.sendMessage(message);
                }
            }).launch();
        } else {
            // Without compression, the file from uri2File is posted right away with the same three
            // fields as the compressed path.
            HttpParams params = new HttpParams();
            params.put("file", Utils.uri2File(uri, activity));
            params.put("isWaterMar", "0");
            params.put("appId", "app009");
            OkHttpUtil.post(activity, URL.upload, "", params,
                    privateHandler, MSG.upload,
                    MSG.upload_failed);
        }
    }

    /**
     * 申诉图片上传
     */
    public static void appealUpload(Activity activity, boolean isNeedCompress, Uri uri, final Handler privateHandler) {

        // Follows the same flow as upload, but the endpoint comes from URL.getUrl(activity,
        // URL.uploadAppeal) and no appId is sent. It still reports with MSG.upload and
        // MSG.upload_failed, so a handler shared with upload cannot tell the two requests apart.
        if (isNeedCompress) {
            Luban.with(activity).load(Utils.uri2File(uri, activity)).ignoreBy(100).filter(new CompressionPredicate() {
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
                    params.put("isWaterMar", "0");
                    OkHttpUtil.post(activity, URL.getUrl(activity, URL.uploadAppeal), "", params,
                            privateHandler, MSG.upload,
                            MSG.upload_failed);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e);
                    Message message = new Message();
                    message.what = MSG.upload_failed;
                    message.obj = "图片压缩失败";
                    privateHandler.sendMessage(message);
                }
            }).launch();
        } else {
            HttpParams params = new HttpParams();
            params.put("file", Utils.uri2File(uri, activity));
            params.put("isWaterMar", "0");
            OkHttpUtil.post(activity, URL.getUrl(activity, URL.uploadAppeal), "", params,
                    privateHandler, MSG.upload,
                    MSG.upload_failed);
        }
    }

    /**
     * 记录对象操作数据
     */
    public static void operAction(Activity activity, String itemType, String itemId,
                                  String actionType, Handler privateHandler) {
        // userAccId is read from UserXML when the call is made, so the event records the account
        // stored at that moment. channel is always the literal 2, and the other three fields are
        // passed through unchecked.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        params.put("itemType", itemType);
        params.put("itemId", itemId);
        params.put("actionType", actionType);
        params.put("channel",
                "2");
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.operAction), "", params,
                privateHandler, MSG.operAction,
                MSG.operAction_failed);
    }
}
