/*
 * Debounces clicks app-wide with one static timestamp.
 */
package cn.evmerix.base.util;

public class FastClickUtil {
    private static long lastClickTime;

    /**
     * 判断是否快速点击
     *
     */
    public static synchronized boolean isFastClick() {
        boolean isFastClick;

        long time = System.currentTimeMillis();

        // Measured from the last accepted click: with a click accepted at 0, calls at 1000 and
        // 1600 give true, then false.
        if (time - lastClickTime < 1500) {
            isFastClick = true;
        } else {
            isFastClick = false;
            lastClickTime = time;
        }

        return isFastClick;
    }
}
