/*
 * Hit-tests a touch event against the on-screen rectangle of an EditText, using the view's window
 * location.
 */
package cn.evmerix.base.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 系统相关工具
 */
public class SystemUtils {

    /**
     * 点击位置不在输入框内时返回 true，用于点击空白处隐藏软键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, a box with left 100 and width 200 contains only x strictly between 100 and
            // 300. Views that are not an EditText always return false.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
