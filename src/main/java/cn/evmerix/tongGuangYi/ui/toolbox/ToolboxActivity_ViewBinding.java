/*
 * Binds ToolboxActivity's grid view from the inflated layout and clears that field again when
 * unbind is called.
 */
package cn.evmerix.tongGuangYi.ui.toolbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.MyGridView;

public class ToolboxActivity_ViewBinding<T extends ToolboxActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ToolboxActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if grid_view is missing from the layout or is not a MyGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;

    this.target = null;
  }
}
