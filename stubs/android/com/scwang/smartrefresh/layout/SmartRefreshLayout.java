package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry serves.
 * A vertical container around the list (its XML child): pulling down while the list is at its top
 * calls the screen's OnRefreshListener, pulling up while it is at its end calls the OnLoadMoreListener
 * (when load-more is enabled). The header and footer show the state until finishRefresh/finishLoadMore.
 * Only the members the app calls.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;
    private final int mTrigger;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the list fills what the header and footer leave
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        if (mHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (mFooter == null) setRefreshFooter(new ClassicsFooter(getContext()));
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) removeView(mHeader);
        mHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) removeView(mFooter);
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        if (!enabled && !mLoading && mFooter != null) mFooter.setVisibility(GONE);
        return this;
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.onStateChanged(success ? "刷新完成" : "刷新失败", success);
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        if (mFooter != null) {
            mFooter.setText(success ? "加载完成" : "加载失败");
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dir = pull(dy);
                boolean far = Math.abs(dy) >= mTrigger;
                if (dir > 0) {
                    mHeader.onStateChanged(far ? "释放立即刷新" : "下拉刷新", false);
                    mHeader.setVisibility(VISIBLE);
                } else if (dir < 0) {
                    mFooter.setText(far ? "释放立即加载" : "上拉加载更多");
                    mFooter.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                int d = Math.abs(dy) >= mTrigger ? pull(dy) : 0;
                if (d > 0) {
                    mRefreshing = true;
                    mHeader.onStateChanged("正在刷新...", false);
                    mHeader.setVisibility(VISIBLE);
                    mFooter.setVisibility(GONE);
                    mRefreshListener.onRefresh(this);
                } else if (d < 0) {
                    mLoading = true;
                    mFooter.setText("正在加载...");
                    mFooter.setVisibility(VISIBLE);
                    mHeader.setVisibility(GONE);
                    mLoadMoreListener.onLoadMore(this);
                } else {
                    hideIdle();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                hideIdle();
                break;
        }
        return true;
    }

    private void hideIdle() {
        if (!mRefreshing) mHeader.setVisibility(GONE);
        if (!mLoading) mFooter.setVisibility(GONE);
    }

    /** 1 for a pull down that may refresh, -1 for a pull up that may load more, 0 otherwise. */
    private int pull(float dy) {
        if (mRefreshing || mLoading) return 0;
        View content = content();
        if (dy > mTouchSlop && mRefreshListener != null
                && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null
                && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != mHeader && v != mFooter) return v;
        }
        return null;
    }
}
