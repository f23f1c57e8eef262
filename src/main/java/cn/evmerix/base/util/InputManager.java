/*
 * Hides the soft keyboard for a given view through the system input method service.
 */
package cn.evmerix.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘管理
 */
public class InputManager {

    private final InputMethodManager mManager;

    private InputManager(Context context) {
        mManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputManager getInstances(Context context) {
        // Each call builds a new instance.
        return new InputManager(context);
    }

    public void hideSoftInput(View view) {
        if (view != null && mManager != null) {
            // The view's window token selects which window's keyboard to hide, and flag 0 requests
            // no extra options.
            mManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
