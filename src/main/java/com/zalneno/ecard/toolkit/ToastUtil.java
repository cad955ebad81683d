/*
 * Shows short toasts through Toasty, either plain or styled by one of four type constants. The
 * typed variants pass true for the library's icon flag, so they show an icon.
 */
package com.zalneno.ecard.toolkit;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * @Description Toast开源封装吐司显示
 */
public class ToastUtil {
    /**
     * Callers pass one of these four values; any other int, including 0, falls through to a plain
     * toast.
     */
    public static final int ERROR = 0X0001;
    public static final int SUCCESS = 0X0002;
    public static final int INFO = 0X0003;
    public static final int WARNING = 0X0004;

    public static void showToast(Context pContext, String content) {
        Toasty.normal(pContext, content, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context pContext, String content, int type) {
        switch (type) {
            case ERROR:
                Toasty.error(pContext, content, Toast.LENGTH_SHORT, true).show();
                break;
            case SUCCESS:
                Toasty.success(pContext, content, Toast.LENGTH_SHORT, true).show();
                break;
            case INFO:
                Toasty.info(pContext, content, Toast.LENGTH_SHORT, true).show();
                break;
            case WARNING:
                Toasty.warning(pContext, content, Toast.LENGTH_SHORT, true).show();
                break;
            // Unknown types get the same plain toast as the two-argument overload.
            default:
                Toasty.normal(pContext, content, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
