/*
 * Shows or hides the loading area found under the given view; hiding uses GONE, so the area takes
 * no space.
 */
package cn.evmerix.base.base;

import android.view.View;

import cn.evmerix.base.R;

/**
 * 加载中View控制器
 */
public class LoadingView {

    private View baseLoadingArea;

    public LoadingView(View view) {
        baseLoadingArea = view.findViewById(R.id.baseLoadingArea);
    }

    public void showLoading() {
        baseLoadingArea.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        baseLoadingArea.setVisibility(View.GONE);
    }
}
