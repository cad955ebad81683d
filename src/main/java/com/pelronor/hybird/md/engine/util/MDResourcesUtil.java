/*
 * Looks up resource ids by name in the app's own package, through the context kept by
 * MDApplication.
 */
package com.pelronor.hybird.md.engine.util;

import android.content.Context;

import com.pelronor.hybird.md.engine.context.MDApplication;

/** App resources by name; 0 when not found. */
public class MDResourcesUtil {
    public static int getResDrawableID(String name) {
        return getId(name, "drawable");
    }

    public static int getResAnimID(String name) {
        return getId(name, "anim");
    }

    private static int getId(String name, String type) {
        Context c = MDApplication.getInstance().getContext();
        // Returns 0 before MDApplication.init and also when getIdentifier finds no resource of
        // that type and name.
        return c == null ? 0 : c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}
