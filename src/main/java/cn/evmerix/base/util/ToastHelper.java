/*
 * Both entry points, text or string resource, end in a short toast posted to the main looper.
 */
package cn.evmerix.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具类：在主线程显示短 Toast，可在任意线程调用
 */
public class ToastHelper {

    /**
     * The handler is bound to the main looper, so posted toasts run on the UI thread whichever
     * thread called.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void ShowToast(final String msg, Context context) {
        // Empty text or a missing context shows nothing.
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        // The pending toast keeps the application context rather than the caller's context.
        final Context appContext = context.getApplicationContext();
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void ShowToast(int resId, Context context) {
        if (context == null) {
            return;
        }
        // Resolves the string resource, then takes the text path, including its empty check.
        ShowToast(context.getString(resId), context);
    }
}
