/*
 * Shows a short toast through the application context kept by MDApplication.
 */
package com.pelronor;

import android.content.Context;
import android.widget.Toast;

import com.pelronor.hybird.md.engine.context.MDApplication;

/** User-visible message (toast) through the engine's application context. */
public class MessageUtil {
    public static void show(String msg) {
        Context context = MDApplication.getInstance().getContext();
        // Before MDApplication.init has stored a context, the message is silently dropped.
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
