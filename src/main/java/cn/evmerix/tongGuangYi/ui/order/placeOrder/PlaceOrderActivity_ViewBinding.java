/*
 * Connects PlaceOrderActivity's annotated fields to views in the inflated layout and sends clicks
 * on the submit button and the cabinet number option to the activity's onClick. The constructor
 * looks up each view by id and throws if one is missing or has the wrong type, so it can only run
 * once the layout has been set. unbind() reverses this: it nulls the fields, detaches both click
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

public class PlaceOrderActivity_ViewBinding<T extends PlaceOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131755255;

  /**
   * Holds the cabinet number view so unbind can remove its click listener.
   */
  private View view2131755561;

  @UiThread
  public PlaceOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", EditText.class);
    target.tabViewStates = Utils.findRequiredViewAsType(source, R.id.tabViewStates, "field 'tabViewStates'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.layoutNumber, "field 'layoutNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131755255 = view;
    // DebouncingOnClickListener drops a repeat click that comes before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityPlaceOrder = Utils.findRequiredViewAsType(source, R.id.activity_place_order, "field 'activityPlaceOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cabinetNumberView, "field 'cabinetNumberView' and method 'onClick'");
    target.cabinetNumberView = Utils.castView(view, R.id.cabinetNumberView, "field 'cabinetNumberView'", OptionViewImpl.class);
    view2131755561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNumber = null;
    target.tabViewStates = null;
    target.viewPager = null;
    target.layoutNumber = null;
    target.submit = null;
    target.activityPlaceOrder = null;
    target.cabinetNumberView = null;

    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;

    this.target = null;
  }
}
