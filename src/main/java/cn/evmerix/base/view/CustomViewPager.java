/*
 * A ViewPager whose swipe paging can be switched off while its pages keep receiving touches.
 */
package cn.evmerix.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势翻页的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    private boolean isPagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is disabled, the pager consumes no touches and super is skipped, so swipes
        // do nothing; setCurrentItem still changes pages.
        return isPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when paging is disabled leaves touches to the child views of the current
        // page.
        return isPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
