package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for Baidu map's SDKInitializer (not served by any registry; the app shows no map): keeps
 * the context and the coordinate type.
 */
public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
