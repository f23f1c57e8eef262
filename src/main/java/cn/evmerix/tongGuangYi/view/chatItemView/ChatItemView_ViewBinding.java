package cn.evmerix.tongGuangYi.view.chatItemView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

/**
 * Copies the two stubs onto the target; unbind may be called once per binding.
 */
public class ChatItemView_ViewBinding<T extends ChatItemView> implements Unbinder {
    protected T target;

    @UiThread
    public ChatItemView_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception if the id is absent or not a ViewStub.
        target.view_stub_left = Utils.findRequiredViewAsType(source, R.id.viee_stub_left_chat_view, "field 'view_stub_left'", ViewStub.class);
        target.view_stub_right = Utils.findRequiredViewAsType(source, R.id.viee_stub_right_chat_view, "field 'view_stub_right'", ViewStub.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view_stub_left = null;
        target.view_stub_right = null;

        // Clearing the target is what makes a repeated unbind detectable.
        this.target = null;
    }
}
