package cn.evmerix.data.data;

import android.content.Context;

/**
 * data 模块的入口：保存 Application 的 Context
 */
public class DataInterface {

    public static Context context;

    /**
     * Must run before SpHelper is used; SpHelper reads context without a null check.
     */
    public static void init(Context ctx) {
        // The application context is kept so no Activity is held by this static field.
        context = ctx.getApplicationContext();
    }
}
