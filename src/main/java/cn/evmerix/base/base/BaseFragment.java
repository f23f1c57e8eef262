/*
 * Fragment base that owns one reusable progress dialog, shown with a message and dismissed on
 * request or when the fragment is destroyed.
 */
package cn.evmerix.base.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        // Showing is skipped when the fragment is detached or the host activity is finishing,
        // because the dialog needs a live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is created once and reused, so later calls only change its message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        // Calling again while the dialog is shown just updates its text.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 任何时候调用都安全
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment's own teardown runs.
        dismissProgressDialog();
        super.onDestroy();
    }
}
