/*
 * Wraps Android runtime permission requests with a callback for each request code.
 * requestPermissions answers at once when nothing is missing; otherwise it stores the listener and
 * the missing permissions under the code and asks the system. The hosting activity must forward
 * its onRequestPermissionsResult here, where the entry is removed and the permissions are checked
 * again to choose granted or denied.
 */
package com.pelronor.hybird.md.engine.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelronor.MessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Runtime permissions; the outcome of a request reaches its listener through onRequestPermissionsResult. */
public class PermissionUtils {
    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    /**
     * Static and keyed by request code, so a newer request with the same code replaces a pending
     * listener, and an entry stays until its result arrives.
     */
    private static final Map<Integer, OnPermissionListener> listeners = new HashMap<>();
    private static final Map<Integer, String[]> requested = new HashMap<>();

    /** Granted at once when all are held, else asks for the missing ones; rationale (if given) is shown first. */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener, String rationale) {
        String[] missing = denied(activity, permissions);
        if (missing.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        if (rationale != null) MessageUtil.show(rationale);
        listeners.put(requestCode, listener);
        // Only the missing permissions are stored, so the later recheck ignores ones already held.
        requested.put(requestCode, missing);
        ActivityCompat.requestPermissions(activity, missing, requestCode);
    }

    /** Checks the requested permissions again (a cancelled request has empty results). */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Both entries are removed before the null check, so each request gets at most one answer.
        OnPermissionListener listener = listeners.remove(requestCode);
        String[] asked = requested.remove(requestCode);
        if (listener == null) return;
        // The permissions are checked again with the system instead of reading grantResults, so an
        // empty, cancelled result still reports the missing ones as denied.
        String[] missing = denied(activity, asked);
        if (missing.length == 0) listener.onPermissionGranted();
        else listener.onPermissionDenied(missing);
    }

    /**
     * Example: [CAMERA, LOCATION] with only CAMERA granted gives [LOCATION]; an empty input gives
     * an empty array.
     */
    private static String[] denied(Activity activity, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) list.add(p);
        }
        return list.toArray(new String[0]);
    }
}
