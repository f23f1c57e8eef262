package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ClassicsHeader: a line of text above the list telling the
 * refresh state ("下拉刷新", "释放立即刷新", "正在刷新..."), with the last refresh time when enabled.
 */
public class ClassicsHeader extends TextView {
    private boolean mEnableLastTime;
    private Date mLastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVisibility(GONE);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        return this;
    }

    /** Called by SmartRefreshLayout: shows the state; a finished successful refresh sets the last time. */
    public void onStateChanged(String state, boolean refreshed) {
        if (refreshed) {
            mLastTime = new Date();
        }
        String text = state;
        if (mEnableLastTime && mLastTime != null) {
            text += "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(mLastTime);
        }
        setText(text);
    }
}
