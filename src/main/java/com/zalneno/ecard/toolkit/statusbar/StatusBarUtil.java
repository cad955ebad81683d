/*
 * Colours the status bar on Lollipop and later with a colour darkened by a black overlay of the
 * given strength; on older versions it does nothing.
 */
package com.zalneno.ecard.toolkit.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarUtil {

    /**
     * @param statusBarAlpha 叠加在 color 上的黑色透明度 0-255
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must draw the system bar background, with translucency cleared, for
            // setStatusBarColor to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Each channel is scaled by 1 - alpha/255 and rounded. Color 0xFF3366 with alpha 51
            // gives a = 0.8 and 0xCC2952. Alpha 0 leaves the colour unchanged, and 255 gives
            // black.
            float a = 1 - statusBarAlpha / 255f;
            int red = (int) (((color >> 16) & 0xff) * a + 0.5);
            int green = (int) (((color >> 8) & 0xff) * a + 0.5);
            int blue = (int) ((color & 0xff) * a + 0.5);
            // The input's alpha byte is ignored, and the result is always opaque.
            window.setStatusBarColor(0xff << 24 | red << 16 | green << 8 | blue);
        }
    }
}
