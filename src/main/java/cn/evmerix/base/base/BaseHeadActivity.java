/*
 * Activity base that wraps each page layout in a shared frame holding a head bar, a loading area
 * and an empty area, and exposes a controller for each. setContentView(int) must run before the
 * getters are used, because the controllers are built there and the getters return null until
 * then. The class also keeps one progress dialog, which onDestroy tries to dismiss.
 */
package cn.evmerix.base.base;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.R;

/**
 * 带标题栏、加载中、空数据和无网络视图的 Activity 基类
 */
public class BaseHeadActivity extends BaseActivity {

    private HeadView mHeadView;
    private LoadingView mLoadingView;
    private EmptyView mEmptyView;
    private ProgressDialog mProgressDialog;

    /**
     * 把页面布局放进基础布局的内容区
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The frame is inflated with no parent because it becomes the window content itself.
        View root = inflater.inflate(R.layout.base_head_layout, null);
        ViewGroup content = (ViewGroup) root.findViewById(R.id.baseContentLayout);
        // With attachToRoot set to true, the page is added to the content area and gets layout
        // params from that area.
        inflater.inflate(layoutResID, content, true);
        super.setContentView(root);
        // The controllers look up their views inside root, so they are rebuilt each time
        // setContentView is called.
        mHeadView = new HeadView(root);
        mLoadingView = new LoadingView(root);
        mEmptyView = new EmptyView(root);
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

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        // A finishing or destroyed activity has no usable window for the dialog; isDestroyed needs
        // API 17 or higher.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog is built once and then reused, with only the message changing on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 任何时候调用都安全（未显示、页面已关闭时不做任何事）
     */
    public void dismissProgressDialog() {
        // Repeated calls do nothing once the dialog is hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing() && !isDestroyed()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
