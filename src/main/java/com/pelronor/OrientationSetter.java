/*
 * Single-method callback that passes a requested screen orientation on to whatever applies it.
 */
package com.pelronor;

/** Takes a screen orientation request (an ActivityInfo.SCREEN_ORIENTATION_* value). */
public interface OrientationSetter {
    void submit(int orientation);
}
