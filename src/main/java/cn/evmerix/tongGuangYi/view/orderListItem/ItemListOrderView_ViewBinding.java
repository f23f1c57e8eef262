/*
 * Connects an ItemListOrderView to the views inside its inflated layout and later detaches them.
 * The constructor fills each annotated field of the target by looking up its id in source, and
 * wires the container and pay views to the target's onClick. unbind reverses this. It may run only
 * once per binding, since it clears target and a second call throws.
 */
package cn.evmerix.tongGuangYi.view.orderListItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ItemListOrderView_ViewBinding<T extends ItemListOrderView> implements Unbinder {
  protected T target;

  /**
   * The container and pay views are kept apart from the target's fields so unbind can still remove
   * their click listeners after nulling those fields.
   */
  private View containerView;

  private View payView;

  @UiThread
  public ItemListOrderView_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain every one of these ids.
    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", TextView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.orderStatusView, "field 'orderStatusView'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.carryNumberView = Utils.findRequiredViewAsType(source, R.id.carryNumberView, "field 'carryNumberView'", TextView.class);
    target.cabinetView = Utils.findRequiredViewAsType(source, R.id.cabinetView, "field 'cabinetView'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.lableView1 = Utils.findRequiredViewAsType(source, R.id.lableView1, "field 'lableView1'", TextView.class);
    target.lableView2 = Utils.findRequiredViewAsType(source, R.id.lableView2, "field 'lableView2'", TextView.class);
    View view;
    // The view is fetched once, cast for the field and also given the listener, so the field and
    // the click source are the same view.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", RelativeLayout.class);
    containerView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick,
    // which tells container and pay apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLabelValue1 = Utils.findRequiredViewAsType(source, R.id.labelValue1, "field 'mLabelValue1'", TextView.class);
    target.mLabelValue2 = Utils.findRequiredViewAsType(source, R.id.labelValue2, "field 'mLabelValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrdersCostView = Utils.findRequiredViewAsType(source, R.id.ordersCostView, "field 'mOrdersCostView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target becomes null only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeView = null;
    target.dateView = null;
    target.orderStatusView = null;
    target.layout1 = null;
    target.line1 = null;
    target.carryNumberView = null;
    target.cabinetView = null;
    target.layout2 = null;
    target.line2 = null;
    target.lableView1 = null;
    target.lableView2 = null;
    target.container = null;
    target.mLabelValue1 = null;
    target.mLabelValue2 = null;
    target.mPay = null;
    target.mOrdersCostView = null;

    // Clearing the listeners drops the references the anonymous listeners hold back to the target.
    containerView.setOnClickListener(null);
    containerView = null;
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
