/*
 * Process-wide holder of the application context that also relays activity lifecycle events. init
 * keeps the context from the first caller and registers for lifecycle callbacks on the
 * Application. Only stopped and destroyed events go on, to a single listener that replaces any
 * earlier one when set. Until init runs, getContext returns null and helpers such as MessageUtil
 * and MDResourcesUtil do nothing.
 */
package com.pelronor.hybird.md.engine.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The engine's application singleton (the app's own Application class stays the manifest one):
 * holds the application context and passes activity events to the listener.
 */
public class MDApplication implements Application.ActivityLifecycleCallbacks {
    private static final MDApplication instance = new MDApplication();
    private Context context;
    private ActivityLifecycleListener listener;

    public static MDApplication getInstance() {
        return instance;
    }

    /** Called by the engine's entry points (SXSDK, MDActivity); the first call wins. */
    public void init(Context c) {
        // Later calls return here, so the callbacks are registered once and the first context is
        // kept.
        if (context != null) return;
        context = c.getApplicationContext();
        // If the application context is not an Application, nothing is registered and no events
        // are forwarded.
        if (context instanceof Application) ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    public Context getContext() {
        return context;
    }

    public void setActivityLifecycleListener(ActivityLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Events arrive for every activity of the app, not only the engine's screens.
        if (listener != null) listener.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (listener != null) listener.onActivityStopped(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
