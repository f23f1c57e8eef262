/*
 * Shows or hides the empty-data area found under the given view, switching it between VISIBLE and
 * GONE.
 */
package cn.evmerix.base.base;

import android.view.View;

import cn.evmerix.base.R;

/**
 * 空数据View控制器
 */
public class EmptyView {

    private View baseEmptyArea;

    public EmptyView(View view) {
        baseEmptyArea = view.findViewById(R.id.baseEmptyArea);
    }

    public void showEmptyView() {
        baseEmptyArea.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        baseEmptyArea.setVisibility(View.GONE);
    }
}
