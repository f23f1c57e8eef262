/*
 * Fills the two text view fields of an OrderCarbinNumberListView from a source view and throws if
 * either id is missing or has the wrong type. unbind nulls both fields, then clears target, so a
 * second call throws IllegalStateException.
 */
package cn.evmerix.tongGuangYi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class OrderCarbinNumberListView_ViewBinding<T extends OrderCarbinNumberListView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCarbinNumberListView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCarbinNumberName = Utils.findRequiredViewAsType(source, R.id.tvCarbinNumberName, "field 'tvCarbinNumberName'", TextView.class);
    target.tvCarbinNumberSpec = Utils.findRequiredViewAsType(source, R.id.tvCarbinNumberSpec, "field 'tvCarbinNumberSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarbinNumberName = null;
    target.tvCarbinNumberSpec = null;

    this.target = null;
  }
}
