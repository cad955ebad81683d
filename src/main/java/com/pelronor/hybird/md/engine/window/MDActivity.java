/*
 * Base activity that tracks live engine screens on a shared static stack and ends the engine
 * session when the last one finishes.
 */
package com.pelronor.hybird.md.engine.window;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelronor.hybird.md.engine.context.MDApplication;
import com.pelronor.hybird.md.engine.util.SXSDK;

import java.util.Stack;

/** Base of the engine's screens: keeps them on activityStack; the last one closing ends the engine (SXSDK.close). */
public class MDActivity extends FragmentActivity {
    public static Stack<Activity> activityStack = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDApplication.getInstance().init(this);
        activityStack.push(this);
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        // isFinishing is false when an activity is destroyed for a configuration change, so
        // rotation does not close the session; the stack entry is removed first.
        if (isFinishing() && activityStack.isEmpty()) SXSDK.getInstance().close();
        super.onDestroy();
    }
}
