/*
 * Wires BankCardView's fields to views found by id in source, and routes clicks on the area layout
 * to its onClick. Each view is looked up and cast to its field's type, and a missing id or a wrong
 * type makes the constructor fail. The area view is kept in its own field so that unbind can
 * remove the click listener it set, after nulling every bound field; a second unbind throws.
 */
package cn.evmerix.tongGuangYi.view.bankCardView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class BankCardView_ViewBinding<T extends BankCardView> implements Unbinder {
  protected T target;

  private View view2131755453;

  @UiThread
  public BankCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", TextView.class);
    target.rightImgView = Utils.findRequiredViewAsType(source, R.id.rightImgView, "field 'rightImgView'", ImageView.class);
    // The area layout both fills a field and gets the click handler, so it is fetched once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.areaLayout, "field 'areaLayout' and method 'onClick'");
    target.areaLayout = Utils.castView(view, R.id.areaLayout, "field 'areaLayout'", RelativeLayout.class);
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.nameView = null;
    target.numberView = null;
    target.rightImgView = null;
    target.areaLayout = null;

    view2131755453.setOnClickListener(null);
    view2131755453 = null;

    this.target = null;
  }
}
