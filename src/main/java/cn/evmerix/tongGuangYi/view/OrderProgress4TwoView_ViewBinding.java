/*
 * Connects OrderProgress4TwoView's fields to the views with matching ids under source, and clears
 * them again in unbind. A missing id makes the constructor fail, as does a status view that is not
 * a CheckBox.
 */
package cn.evmerix.tongGuangYi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class OrderProgress4TwoView_ViewBinding<T extends OrderProgress4TwoView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderProgress4TwoView_ViewBinding(T target, View source) {
    this.target = target;

    target.mStatus1 = Utils.findRequiredViewAsType(source, R.id.status_1, "field 'mStatus1'", CheckBox.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mStatus2 = Utils.findRequiredViewAsType(source, R.id.status_2, "field 'mStatus2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatus1 = null;
    target.mLine1 = null;
    target.mStatus2 = null;

    this.target = null;
  }
}
