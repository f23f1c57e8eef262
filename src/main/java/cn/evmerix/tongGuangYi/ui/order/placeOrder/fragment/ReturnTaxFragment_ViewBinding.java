/*
 * Connects a ReturnTaxFragment to its inflated view. The constructor finds the tax and userMessage
 * views, stores them in the fragment's fields and routes taps on tax to the fragment's onClick.
 * unbind reverses all of this. The binding keeps its own reference to the tax view so it can still
 * remove the listener after the fragment's field is cleared.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.fillFromView.FillFromView;

public class ReturnTaxFragment_ViewBinding<T extends ReturnTaxFragment> implements Unbinder {
  protected T target;

  private View taxView;

  @UiThread
  public ReturnTaxFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no such id, so a missing view
    // shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tax, "field 'tax' and method 'onClick'");
    target.tax = Utils.castView(view, R.id.tax, "field 'tax'", TextView.class);
    taxView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one is handled, so a
    // quick double tap starts ReturnTaxActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userMessage = Utils.findRequiredViewAsType(source, R.id.userMessage, "field 'userMessage'", FillFromView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tax = null;
    target.userMessage = null;

    taxView.setOnClickListener(null);
    taxView = null;

    this.target = null;
  }
}
