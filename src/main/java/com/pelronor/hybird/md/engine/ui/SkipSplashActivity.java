/*
 * Shows a full-screen, title-less screen with the "splash" drawable as its background. 100 ms
 * after each resume it opens SplashActivity, using the "loading_no_anim" animation for both enter
 * and exit, and finishes itself 100 ms after that. One Handler carries both timers, so clearing
 * its queue cancels whatever is pending.
 */
package com.pelronor.hybird.md.engine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelronor.hybird.md.engine.util.MDResourcesUtil;

public class SkipSplashActivity extends Activity {

    /**
     * Created along with the activity, so both delayed runnables run on the thread that built it.
     */
    Handler mHandler = new Handler();
    public static final String SPLASH = "splash";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去掉标题栏

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hides the status bar for the whole splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout mainLayout = new LinearLayout(getApplicationContext());

        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        if (MDResourcesUtil.getResDrawableID(SPLASH) > 0) {

            mainLayout.setBackgroundResource(MDResourcesUtil.getResDrawableID(SPLASH));
        } else {

            mainLayout.setBackgroundResource(MDResourcesUtil.getResDrawableID(SPLASH));
        }

        setContentView(mainLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();



        /*这里设置定时器，到指定时间之后跳转*/
        // A timer left from an earlier resume is dropped, so the next screen opens once.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override

            public void run() {
                Intent intent = new Intent(SkipSplashActivity.this, SplashActivity.class);
                startActivity(intent);
                // The same animation id is passed for both the entering and the leaving screen.
                int anim_id = MDResourcesUtil.getResAnimID("loading_no_anim");
                overridePendingTransition(anim_id, anim_id);
                // Finishes 100 ms after SplashActivity is started rather than at once.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);

            }

        }, 100);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closed before the timer ran: the next screen is not opened.
        if (isFinishing()) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
