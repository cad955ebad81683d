/*
 * Shows the ride QR code web page and sets this window to full brightness while the page is open.
 * initMember reads the system brightness and sets the window to 255, and onDestroy applies the
 * saved value to the window again. The title-bar button asks the page to run myDemand, and the
 * page can open the bus rules through JsApi.
 */
package com.zalneno.ecard.ui.app.riding;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.bus.BusRuleActivity;

public class BusQRCodeActivity extends BaseHtmlActivity {

    /**
     * System brightness read at start, from 0 to 255, applied to the window again in onDestroy.
     */
    private int curScreenBrightness;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("ridiing-code");
        setTitle("扫码乘车");

    }

    @Override
    public void initMember() {
        curScreenBrightness = getScreenBrightness();
        setScreenBrightness(255);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setScreenBrightness(curScreenBrightness);
    }

    @Override
    public void rightOnClick() {
        callJsMethod("myDemand");
    }

    /**
     * 获取当前屏幕亮度
     *
     * @return 屏幕亮度 0--255
     */
    private int getScreenBrightness() {
        // Falls back to 255 when the setting cannot be read, so the restore in onDestroy then
        // keeps full brightness.
        int screenBrightness = 255;
        try {
            screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return screenBrightness;
    }

    /**
     * 设置当前屏幕亮度值 0--255
     */
    private void setScreenBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Maps 0..255 onto the window's 0.0..1.0 scale, e.g. 128 gives about 0.502; only this
        // window changes, not the system setting.
        layoutParams.screenBrightness = brightness / 255.0F;
        window.setAttributes(layoutParams);
    }


    public class JsApi {

        @JavascriptInterface
        public void goBusRule(Object obj) {
            GotoUtil.gotoActivity(activity, BusRuleActivity.class);
        }
    }
}
