/*
 * Fills the four TextView fields of an ItemOrderMessageView by looking up their ids in source,
 * failing with an exception naming the field when one is absent or of another type; no click
 * listeners are wired. unbind clears the fields and the target, and a second call throws because
 * target is already null.
 */
package cn.evmerix.tongGuangYi.view.orderMessageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ItemOrderMessageView_ViewBinding<T extends ItemOrderMessageView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemOrderMessageView_ViewBinding(T target, View source) {
    this.target = target;

    target.orderNumberView = Utils.findRequiredViewAsType(source, R.id.orderNumberView, "field 'orderNumberView'", TextView.class);
    target.creatTimeView = Utils.findRequiredViewAsType(source, R.id.creatTimeView, "field 'creatTimeView'", TextView.class);
    target.carryNumberView = Utils.findRequiredViewAsType(source, R.id.carryNumberView, "field 'carryNumberView'", TextView.class);
    target.carbinNumberView = Utils.findRequiredViewAsType(source, R.id.carbinNumberView, "field 'carbinNumberView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNumberView = null;
    target.creatTimeView = null;
    target.carryNumberView = null;
    target.carbinNumberView = null;

    this.target = null;
  }
}
