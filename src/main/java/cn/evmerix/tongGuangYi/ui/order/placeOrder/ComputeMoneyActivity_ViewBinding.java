/*
 * Connects ComputeMoneyActivity's seven view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor looks each view up, checks its type and stores it
 * into the target. unbind sets every field and the stored target back to null, so it can succeed
 * only once.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

public class ComputeMoneyActivity_ViewBinding<T extends ComputeMoneyActivity> implements Unbinder {
  /**
   * Held only until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public ComputeMoneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. A
    // layout without any one of these ids therefore cannot be bound.
    target.counterPoint = Utils.findRequiredViewAsType(source, R.id.counterPoint, "field 'counterPoint'", OptionViewImpl.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", RelativeLayout.class);
    target.activityEstimateMoney = Utils.findRequiredViewAsType(source, R.id.activity_estimate_money, "field 'activityEstimateMoney'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.counterPoint = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.submit = null;
    target.btnLayout = null;
    target.activityEstimateMoney = null;

    this.target = null;
  }
}
