/*
 * Binds CabinetNumberView's separator, text field and two icons to views found by id in source,
 * and sends clicks on both icons to its onClick with the tapped view. Each icon view is held in
 * its own field so that unbind can remove its click listener after nulling the target's fields. A
 * missing id or a view of the wrong type makes the constructor fail, and a second unbind throws.
 */
package cn.evmerix.tongGuangYi.view.cabinetNumberView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class CabinetNumberView_ViewBinding<T extends CabinetNumberView> implements Unbinder {
  protected T target;

  private View view2131755558;

  private View view2131755815;

  @UiThread
  public CabinetNumberView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
    target.editNameView = Utils.findRequiredViewAsType(source, R.id.editNameView, "field 'editNameView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
    target.addView = Utils.castView(view, R.id.addView, "field 'addView'", ImageView.class);
    view2131755558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, which lets onClick tell the two icons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteView, "field 'deleteView' and method 'onClick'");
    target.deleteView = Utils.castView(view, R.id.deleteView, "field 'deleteView'", ImageView.class);
    view2131755815 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lines = null;
    target.editNameView = null;
    target.addView = null;
    target.deleteView = null;

    // Listeners are removed through the stored views rather than the target's fields, which were
    // nulled just above.
    view2131755558.setOnClickListener(null);
    view2131755558 = null;
    view2131755815.setOnClickListener(null);
    view2131755815 = null;

    this.target = null;
  }
}
