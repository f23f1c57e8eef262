/*
 * Copies view references from an inflated layout into the fields of an OrderDetailNewActivity, and
 * later clears them. The constructor resolves eighteen layout ids against the source view, checks
 * each against its expected widget class and stores it on the target. Unbind then sets every one
 * of those fields back to null and drops the target, so it can succeed only once per binding.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.orderMessageView.ItemOrderMessageView;

/**
 * The type bound lets one binding serve OrderDetailNewActivity or any subclass, because it writes
 * the fields directly through the target reference.
 */
public class OrderDetailNewActivity_ViewBinding<T extends OrderDetailNewActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread, with source being a root that contains every id below. A missing
   * id, or a view of another class, makes the lookup throw an exception whose message names the
   * field from the description string.
   */
  @UiThread
  public OrderDetailNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlCarbinNumber = Utils.findRequiredViewAsType(source, R.id.rlCarbinNumber, "field 'rlCarbinNumber'", RelativeLayout.class);
    target.tvCarbinNumber = Utils.findRequiredViewAsType(source, R.id.tvCarbinNumber, "field 'tvCarbinNumber'", TextView.class);
    target.llCarbinNumberList = Utils.findRequiredViewAsType(source, R.id.llCarbinNumberList, "field 'llCarbinNumberList'", LinearLayout.class);
    target.orderMessageItem = Utils.findRequiredViewAsType(source, R.id.orderMessageItem, "field 'orderMessageItem'", ItemOrderMessageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.submitView, "field 'submitView'", Button.class);
    target.cancleView = Utils.findRequiredViewAsType(source, R.id.cancleView, "field 'cancleView'", Button.class);
    target.rlCost = Utils.findRequiredViewAsType(source, R.id.rlCost, "field 'rlCost'", RelativeLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    // The layout id has an underscore (tv_daizhifuCost) while the field does not. Renaming either
    // side means updating this line and its match in unbind.
    target.tvdaizhifuCost = Utils.findRequiredViewAsType(source, R.id.tv_daizhifuCost, "field 'tvdaizhifuCost'", TextView.class);
    // Id and field differ here too: id moneyList fills mMoneyList.
    target.mMoneyList = Utils.findRequiredViewAsType(source, R.id.moneyList, "field 'mMoneyList'", LinearLayout.class);
    target.scollCarbinNumber = Utils.findRequiredViewAsType(source, R.id.scollCarbinNumber, "field 'scollCarbinNumber'", ScrollView.class);
    target.llScrollCarbinNumberList = Utils.findRequiredViewAsType(source, R.id.llScrollCarbinNumberList, "field 'llScrollCarbinNumberList'", LinearLayout.class);
    target.imConstDown = Utils.findRequiredViewAsType(source, R.id.imConstDown, "field 'imConstDown'", ImageView.class);
    target.ivCarbinNumber = Utils.findRequiredViewAsType(source, R.id.ivCarbinNumber, "field 'ivCarbinNumber'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same eighteen fields the constructor set, so the activity holds no view
    // references after unbinding.
    target.rlCarbinNumber = null;
    target.tvCarbinNumber = null;
    target.llCarbinNumberList = null;
    target.orderMessageItem = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.coordinator = null;
    target.submitView = null;
    target.cancleView = null;
    target.rlCost = null;
    target.tvCost = null;
    target.tvdaizhifuCost = null;
    target.mMoneyList = null;
    target.scollCarbinNumber = null;
    target.llScrollCarbinNumberList = null;
    target.imConstDown = null;
    target.ivCarbinNumber = null;

    // Nulled last, after every field clear, so any later unbind trips the check above.
    this.target = null;
  }
}
