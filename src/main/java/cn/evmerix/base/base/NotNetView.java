/*
 * Shows or hides a no-network overlay found inside a given view. The constructor looks up the
 * overlay area and its refresh button. Pressing refresh rechecks connectivity: while offline the
 * overlay stays up, otherwise it is hidden, which also fires the listener given to setRefresh so
 * the caller can reload.
 */
package cn.evmerix.base.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.evmerix.base.R;
import cn.evmerix.base.util.NetUtils;

/**
 * Description:
 * <p>
 * 无网络View控制器
 */

public class NotNetView {

    private FrameLayout baseNotNetArea;

    private Button btnRefresh;


    private ClickListener mListener;

    public NotNetView(View view) {
        findView(view);
    }

    private void findView(View view) {
        baseNotNetArea = (FrameLayout) view.findViewById(R.id.baseNotNetArea);
        btnRefresh = (Button) view.findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(v.getContext())) {
                    showNotNetView();
                } else {
                    // hideNotNetView calls the listener.
                    hideNotNetView();
                }
            }
        });
        // Returning true claims each touch that reaches the passed view itself, so it goes no
        // further; child views such as the refresh button still get theirs first.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public View getNotNetArea() {
        return baseNotNetArea;
    }

    public void showNotNetView() {


        baseNotNetArea.setVisibility(View.VISIBLE);
    }

    public void hideNotNetView() {
        baseNotNetArea.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.click();
        }
    }

    public boolean isShow() {
        return baseNotNetArea.getVisibility() == View.VISIBLE;
    }

    /**
     * A null listener is ignored, so this cannot clear one already set.
     */
    public void setRefresh(ClickListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    public interface ClickListener {
        void click();
    }

}
