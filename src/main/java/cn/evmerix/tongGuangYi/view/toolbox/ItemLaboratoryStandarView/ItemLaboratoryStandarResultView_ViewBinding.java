/*
 * ButterKnife's binding for ItemLaboratoryStandarResultView. The constructor looks up three
 * required TextViews by id in the source view and stores them in the target's fields. unbind nulls
 * those fields and then drops the target.
 */
package cn.evmerix.tongGuangYi.view.toolbox.ItemLaboratoryStandarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ItemLaboratoryStandarResultView_ViewBinding<T extends ItemLaboratoryStandarResultView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemLaboratoryStandarResultView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted field name
    // appears in that error.
    target.tvStandardLabel = Utils.findRequiredViewAsType(source, R.id.tv_standardLabel, "field 'tvStandardLabel'", TextView.class);
    target.tvStandardName = Utils.findRequiredViewAsType(source, R.id.tv_standardName, "field 'tvStandardName'", TextView.class);
    target.tvImplementationDate = Utils.findRequiredViewAsType(source, R.id.tv_implementationDate, "field 'tvImplementationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStandardLabel = null;
    target.tvStandardName = null;
    target.tvImplementationDate = null;

    this.target = null;
  }
}
