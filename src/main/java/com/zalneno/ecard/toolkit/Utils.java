/*
 * Small Android helpers: open the dialer, check connectivity, and turn a Uri into a readable File,
 * copying content-provider data into the cache directory.
 */
package com.zalneno.ecard.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    /**
     * 打开拨号界面（不直接拨出）
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills the number into the dialer, which needs no call permission.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * OkHttpUtil 请求前的联网检查
     */
    public static boolean isInternetAvailable(Activity activity) {
        return isNetworkAvailable(activity);
    }

    /**
     * file:// 直接取路径；content:// 的内容复制到缓存目录。读取失败返回 null
     */
    public static File uri2File(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a bare file path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        File file = new File(activity.getCacheDir(), "upload_" + (name == null ? "file" : name.replace('/', '_')));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may give null, which is treated as unreadable.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the copy.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException e) {
            // Any read or write error yields null rather than a file path.
            return null;
        }
    }
}
