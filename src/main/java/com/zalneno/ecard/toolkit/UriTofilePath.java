/*
 * Wraps Utils.uri2File around one activity, so a picked Uri becomes an absolute path string in a
 * single call.
 */
package com.zalneno.ecard.toolkit;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

/**
 * 选取图片的 Uri 转为本地文件路径
 */
public class UriTofilePath {

    private final Activity activity;

    public UriTofilePath(Activity activity) {
        this.activity = activity;
    }

    /**
     * 无法读取时返回 null
     */
    public String getFilePathByUri(Uri uri) {
        // The activity supplies the cache directory and content resolver used for the copy.
        File file = Utils.uri2File(uri, activity);
        return file == null ? null : file.getAbsolutePath();
    }
}
