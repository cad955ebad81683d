// Stand-in for the Baidu map SDK initializer (own code written from its callers): there is no engine to load,
// so it only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
