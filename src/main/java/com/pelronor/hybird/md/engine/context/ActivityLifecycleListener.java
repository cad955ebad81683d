/*
 * Receives the two activity events, stopped and destroyed, that MDApplication forwards.
 */
package com.pelronor.hybird.md.engine.context;

import android.app.Activity;

/** The activity events MDApplication passes on. */
public interface ActivityLifecycleListener {
    void onActivityDestroyed(Activity activity);

    void onActivityStopped(Activity activity);
}
