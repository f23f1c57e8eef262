/*
 * Base popup that takes focus and closes when touched outside; the transparent background drawable
 * is what lets outside touches dismiss it on older platform versions.
 */
package cn.evmerix.tongGuangYi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 弹窗基类：可获取焦点，点击外部关闭
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
