/*
 * Fills an OrderProgress4FourView's four checkbox fields and three line fields from a source view,
 * and throws if any id is missing or a checkbox has the wrong type. The line fields are plain
 * Views, so they are looked up without a cast. unbind nulls all seven fields, then clears target;
 * this makes a repeated unbind throw IllegalStateException.
 */
package cn.evmerix.tongGuangYi.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class OrderProgress4FourView_ViewBinding<T extends OrderProgress4FourView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderProgress4FourView_ViewBinding(T target, View source) {
    this.target = target;

    target.mStatus1 = Utils.findRequiredViewAsType(source, R.id.status_1, "field 'mStatus1'", CheckBox.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mStatus2 = Utils.findRequiredViewAsType(source, R.id.status_2, "field 'mStatus2'", CheckBox.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mStatus3 = Utils.findRequiredViewAsType(source, R.id.status_3, "field 'mStatus3'", CheckBox.class);
    target.mLine3 = Utils.findRequiredView(source, R.id.line_3, "field 'mLine3'");
    target.mStatus4 = Utils.findRequiredViewAsType(source, R.id.status_4, "field 'mStatus4'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatus1 = null;
    target.mLine1 = null;
    target.mStatus2 = null;
    target.mLine2 = null;
    target.mStatus3 = null;
    target.mLine3 = null;
    target.mStatus4 = null;

    this.target = null;
  }
}
