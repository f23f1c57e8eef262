/*
 * Fragment base that wraps a page view in the shared head-bar frame and builds controllers for the
 * head bar, loading, empty and no-network areas. It also reports when the page becomes visible.
 * Visibility arrives by two paths: setUserVisibleHint for pager swipes, and onActivityCreated for
 * a page that is visible from the start. Both paths require the subclass to have stored rootView,
 * so no visibility callback fires before a view exists.
 */
package cn.evmerix.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.R;
import cn.evmerix.base.util.NetUtils;

/**
 * 带标题栏、加载中、空数据和无网络视图的 Fragment 基类
 */
public class BaseHeadFragment extends BaseFragment {

    /** 子类保存的根布局，视图重建时复用 */
    protected View rootView;

    private HeadView mHeadView;
    private LoadingView mLoadingView;
    private EmptyView mEmptyView;
    private NotNetView mNotNetView;

    /**
     * 把页面布局放进基础布局的内容区，返回基础布局
     */
    protected View setContentView(View content) {
        // The frame has no parent here; the caller returns it from onCreateView.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.base_head_layout, null);
        ((ViewGroup) root.findViewById(R.id.baseContentLayout)).addView(content,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHeadView = new HeadView(root);
        mLoadingView = new LoadingView(root);
        mEmptyView = new EmptyView(root);
        // The no-network area is shown only if the device is offline when the view is built. The
        // check runs once, so later network changes are not reflected here.
        mNotNetView = new NotNetView(root.findViewById(R.id.baseNotNetArea));
        if (!NetUtils.isConnected(getActivity())) {
            mNotNetView.showNotNetView();
        }
        return root;
    }

    public HeadView getBaseHeadView() {
        return mHeadView;
    }

    public LoadingView getBaseLoadingView() {
        return mLoadingView;
    }

    public EmptyView getBaseEmptyView() {
        return mEmptyView;
    }

    public void setNotNetRefreshListener(NotNetView.ClickListener listener) {
        // This works only after setContentView, which creates the no-network controller.
        mNotNetView.setRefresh(listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, so a non-null rootView is the sign
        // that the view is ready.
        if (rootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This reports a page that was visible from the start, whose hint was set before the view
        // existed and so was not reported then.
        if (rootView != null && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    /**
     * 页面可见性变化（视图创建后才回调）
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
