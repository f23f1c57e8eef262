/*
 * Connects ClosedOrderActivity's two view fields to the views in its layout and releases them
 * later. The constructor looks each id up in source and casts it, and it fails if a view is absent
 * or of another type. unbind sets both fields and the target to null, so a second unbind throws
 * IllegalStateException.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.orderMessageView.ItemOrderMessageView;

public class ClosedOrderActivity_ViewBinding<T extends ClosedOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ClosedOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.orderMessageItem = Utils.findRequiredViewAsType(source, R.id.orderMessageItem, "field 'orderMessageItem'", ItemOrderMessageView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderMessageItem = null;
        target.contentView = null;

        this.target = null;
    }
}
