package com.mob;

import android.content.Context;

/** Stand-in for MobSDK (ShareSDK's core), not served by any registry: keeps the application context. */
public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
