/*
 * ButterKnife's binding for ItemChemicalsResultView. The constructor finds four required TextViews
 * by id in the source view and assigns them to the target's fields. unbind nulls each of them and
 * clears the target reference.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemChemicalsView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ItemChemicalsResultView_ViewBinding<T extends ItemChemicalsResultView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemChemicalsResultView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or not a TextView; the quoted field name
    // is used in that message.
    target.tv_casCode = Utils.findRequiredViewAsType(source, R.id.tv_casCode, "field 'tv_casCode'", TextView.class);
    target.tv_nameCN = Utils.findRequiredViewAsType(source, R.id.tv_nameCN, "field 'tv_nameCN'", TextView.class);
    target.tv_mdl = Utils.findRequiredViewAsType(source, R.id.tv_mdl, "field 'tv_mdl'", TextView.class);
    target.tv_nameEN = Utils.findRequiredViewAsType(source, R.id.tv_nameEN, "field 'tv_nameEN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_casCode = null;
    target.tv_nameCN = null;
    target.tv_mdl = null;
    target.tv_nameEN = null;

    this.target = null;
  }
}
