/*
 * Adds a semi-transparent black view, as tall as the system status bar, at the top of the
 * activity's decor view. It stays hidden until setStatusBarTintEnabled(true).
 */
package com.zalneno.ecard.toolkit.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏下，在窗口顶部状态栏位置放一块着色视图
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen status_bar_height is looked up by name; if it is absent the view is
        // zero pixels tall.
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        mStatusBarTintView = new View(activity);
        mStatusBarTintView.setBackgroundColor(0x99000000);
        mStatusBarTintView.setVisibility(View.GONE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view is a FrameLayout, so FrameLayout params with TOP gravity pin the view to
        // the window top over the content.
        decor.addView(mStatusBarTintView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
