/*
 * Reads the app's own signing certificate and hashes it with MD5 into lowercase hex. CheckSign
 * ends the process when that hash differs from a fixed string. getSignature chains getPackageName
 * and getSign, and getSign hashes with MD5(byte[]).
 */
package com.zalneno.ecard.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.security.MessageDigest;

public class SignTool {
    public static void CheckSign(Activity activity){
        boolean safe = true;


        String signature = null;
        signature = getSignature(activity);
        Log.e("1==========", signature);
        // Any other value, including an empty string from getSign, finishes the activity and calls
        // System.exit(0).
        if (!signature.equals("c903b386a43dae178b5f3e0324e33e72")) {
            safe = false;
        }
        if (safe == false) {
            activity.finish();
                /*退出应用*/
            System.exit(0);

        }

    }
    public static String getSignature(Context context) {
        String pName = getPackageName(context);
        return getSign(context, pName);
    }

    public static String getPackageName(Context context) {
        return context.getApplicationInfo().packageName;
    }

    public static String getSign(Context context, String pName) {

        String str = "";
        // A failure to look up the package is swallowed, which leaves the empty string as the
        // result.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(pName, PackageManager.GET_SIGNATURES);
            byte[] bytes = null;
            // Takes the first signature whose bytes are non-null. If none is found, bytes stays
            // null and MD5 returns null from its catch.
            for (int i = 0; i < packageInfo.signatures.length; i++) {
                bytes = packageInfo.signatures[i].toByteArray();
                if (bytes != null)
                    break;
            }
            str = MD5(bytes);
        } catch (Exception e) {

        }
        return str;

    }

    /**
     * Hashes the string's bytes in the platform default charset.
     */
    public static String MD5(String str) {
        try {
            return MD5(str.getBytes());
        } catch (Exception e) {
            return null;
        }
    }

    public static String MD5(byte[] bytes) {
        String str = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] b = md.digest();
            int i;
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so 256 is added to negatives: -1 becomes 255 and prints
                // "ff". Values under 16 get a leading 0, so 10 prints "0a", which keeps the
                // 16-byte digest at 32 hex characters.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            str = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
