/*
 * Fills the three annotated view fields of recharge_choice from a root view and clears them again.
 * The constructor finds each view by id with Utils.findRequiredViewAsType, which fails and names
 * the field when the view is absent or of another type.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class recharge_choice_ViewBinding<T extends recharge_choice> implements Unbinder {
  protected T target;

  @UiThread
  public recharge_choice_ViewBinding(T target, View source) {
    this.target = target;

    target.grid_charge_view = Utils.findRequiredViewAsType(source, R.id.grid_charge_view, "field 'grid_charge_view'", GridView.class);
    target.current_user = Utils.findRequiredViewAsType(source, R.id.current_user, "field 'current_user'", TextView.class);
    target.current_shuzhi = Utils.findRequiredViewAsType(source, R.id.current_shuzhi, "field 'current_shuzhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at the end, so a second call to it reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grid_charge_view = null;
    target.current_user = null;
    target.current_shuzhi = null;

    this.target = null;
  }
}
