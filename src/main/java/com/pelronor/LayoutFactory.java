/*
 * Creates an empty FrameLayout for the given context, with no layout parameters set.
 */
package com.pelronor;

import android.content.Context;
import android.widget.FrameLayout;

/** Views built in code. */
public class LayoutFactory {
    public static FrameLayout createFrameLayout(Context context) {
        return new FrameLayout(context);
    }
}
