// Stand-in for the Alibaba Cloud real-person verification entry (own code written from its callers). There is no
// verification service: start() answers AUDIT_NOT ("not verified") on the main thread. Only a test's own call to
// setAnswerForTest may set another answer.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    private static RPResult result = RPResult.AUDIT_NOT;
    private static String code = "-1";
    private static String msg = "no verification service";

    /** For tests only. */
    public static void setAnswerForTest(RPResult result, String code, String msg) {
        RPVerify.result = result;
        RPVerify.code = code;
        RPVerify.msg = msg;
    }

    public static void start(Context context, String token, final RPEventListener listener) {
        final RPResult r = result;
        final String c = code, m = msg;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(r, c, m);
            }
        });
    }
}
