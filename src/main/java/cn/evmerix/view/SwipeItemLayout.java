/*
 * Lays out a swipeable row. The first child fills the row, and the optional second child, the
 * menu, sits just past its right edge, so scrolling the layout sideways reveals the menu. The
 * scroll position is the only open state, and open, close and dragBy all go through scrollTo,
 * clamped to the menu width. OnSwipeItemTouchListener, added to a RecyclerView, decides when a
 * sideways gesture becomes a drag and feeds finger movement into dragBy. On release it snaps the
 * row open or shut, and it remembers the open row so that a touch elsewhere closes it first.
 */
package cn.evmerix.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单条目：第一个子 View 为内容，第二个为菜单（放在内容右侧），左滑露出菜单。
 * 配合 {@link OnSwipeItemTouchListener} 在 RecyclerView 中使用。
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getMainView() {
        // Expects at least one child, since the row takes its size from it.
        return getChildAt(0);
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // A missing menu gives a width of 0, so neither open nor dragBy can scroll at all.
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getMainView();
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        View menu = getMenuView();
        if (menu != null) {
            LayoutParams lp = menu.getLayoutParams();
            // A positive layout width is used exactly, while MATCH_PARENT or WRAP_CONTENT let the
            // menu take its natural width. The menu's height is forced to match the main view's,
            // so the menu and content line up.
            int menuWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(main.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        // The menu is left out of this size, so it lies outside the visible bounds until it is
        // scrolled in.
        setMeasuredDimension(main.getMeasuredWidth(), main.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getMainView();
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        View menu = getMenuView();
        if (menu != null) {
            int left = main.getMeasuredWidth();
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    private void dragBy(int dx) {
        // Clamps the scroll to between 0 and the menu width; for example, with a menu of 200, a
        // scroll of 150 and dx 80 gives 200, and dx -180 gives 0.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    /**
     * RecyclerView 的触摸处理：横向拖动条目开合菜单，按下别处时先关闭已打开的条目
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int mTouchSlop;
        private SwipeItemLayout mTouchItem;
        private SwipeItemLayout mOpenItem;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean isDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTouchItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    isDragging = false;
                    // A touch on any other row, or on empty space, closes the open row and claims
                    // the whole gesture. mTouchItem is cleared, so onTouchEvent ignores the rest
                    // of that gesture.
                    if (mOpenItem != null && mOpenItem != mTouchItem) {
                        mOpenItem.close();
                        mOpenItem = null;
                        mTouchItem = null;
                        return true;
                    }
                    // The event is not claimed, so taps on the open row or on a closed row still
                    // reach their children.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!isDragging && mTouchItem != null) {
                        float dx = e.getX() - mDownX;
                        // A drag starts only once the horizontal travel passes the touch slop and
                        // exceeds the vertical travel, which leaves vertical scrolls to the
                        // RecyclerView.
                        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                            isDragging = true;
                            // Stops the RecyclerView's parent from intercepting the rest of this
                            // gesture.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return isDragging;
                default:
                    return isDragging;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mTouchItem == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left gives a positive delta, which scrolls the content
                    // left to uncover the menu.
                    mTouchItem.dragBy((int) (mLastX - e.getX()));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open once past the halfway point: with a 200px menu, a scroll of 120
                    // opens the row and a scroll of 100 closes it.
                    if (mTouchItem.getScrollX() > mTouchItem.getMenuWidth() / 2) {
                        mTouchItem.open();
                        mOpenItem = mTouchItem;
                    } else {
                        mTouchItem.close();
                        if (mOpenItem == mTouchItem) {
                            mOpenItem = null;
                        }
                    }
                    isDragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
