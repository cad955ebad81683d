/*
 * Starts activities by class, with or without one extra, either plainly or for a result whose
 * request code comes back to the calling activity's onActivityResult.
 */
package com.zalneno.ecard.toolkit;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * 页面跳转：携带的值以 Serializable extra 传递，接收方用 getSerializableExtra(key) 读取
 */
public class GotoUtil {

    public static void gotoActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * @param value 必须是 Serializable（String、UrlVO、PayVO、NKVideoVO 等）
     */
    public static void gotoActivity(Activity activity, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(activity, cls);
        // The cast throws ClassCastException before anything starts if value is not Serializable.
        intent.putExtra(key, (Serializable) value);
        activity.startActivity(intent);
    }

    public static void gotoForResultActivity(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void gotoForResultActivity(Activity activity, Class<?> cls, int requestCode, String key, String value) {
        Intent intent = new Intent(activity, cls);
        // Uses the String overload of putExtra, so the receiver reads the value with
        // getStringExtra.
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, requestCode);
    }
}
