package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for roughike's BottomBar 2.x (com.roughike.bottombar), which no registry serves.
 * The tabs are the bar's child views in the layout XML (each with its tab id); the first is
 * selected at start. Tapping a tab, or selectTabAtPosition, selects it and tells the listener its
 * id; as in BottomBar, setting the listener tells it the tab already selected.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener mListener;
    private int mCurrent;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            View tab = getChildAt(i);
            tab.setSelected(i == mCurrent);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabAtPosition(position);
                }
            });
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getChildAt(mCurrent).getId());
        }
    }

    public void selectTabAtPosition(int position) {
        if (position == mCurrent || position < 0 || position >= getChildCount()) {
            return;
        }
        getChildAt(mCurrent).setSelected(false);
        mCurrent = position;
        getChildAt(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(getChildAt(position).getId());
        }
    }
}
