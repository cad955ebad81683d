/*
 * Shares a web page to WeChat. It checks that the WeChat app is installed, registers the app id
 * and builds a web page message. A background thread then downloads a thumbnail and posts the send
 * back to the UI thread. Callers get no result; the toast is the only sign when WeChat is missing.
 */
package com.zalneno.ecard.toolkit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 微信网页分享
 */
public class WxShareUtil {

    // 与 PutForwardActivity 相同的微信 AppID
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    /**
     * @param scene "1" 分享到朋友圈，其他分享给朋友
     */
    public static void share(final Activity activity, String title, String description, String webpageUrl,
                             final String thumbImageUrl, final String scene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registration happens only after the install check passes.
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // 缩略图需下载，放在子线程；下载失败时不带缩略图分享
        new Thread(new Runnable() {
            @Override
            public void run() {
                msg.thumbData = thumb(thumbImageUrl);
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes the transaction tag differ between shares.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = "1".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                // sendReq is posted to the activity's UI thread only after the message, thumbnail
                // included, is complete.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }

    /**
     * 缩成 100x100 的 JPEG（微信要求小于 32K）
     */
    private static byte[] thumb(String url) {
        // Any failure, including a null or malformed URL or a network error, is caught below and
        // gives null.
        try (InputStream in = new java.net.URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Scaling to exactly 100x100 does not keep the aspect ratio; JPEG quality 80 at that
            // size keeps the byte array small.
            Bitmap.createScaledBitmap(bitmap, 100, 100, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
