/*
 * Connects ItemClassDecResultView's @BindView fields to the child views of its inflated layout and
 * clears them again. The constructor, which ButterKnife.bind in the view's init leads to, resolves
 * each id to a view of the required type and assigns the matching field. unbind later nulls the
 * same twelve fields. The binding keeps its target until unbind, and unbind succeeds only once.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemClassDecView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ItemClassDecResultView_ViewBinding<T extends ItemClassDecResultView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemClassDecResultView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class; the quoted field name goes into that message.
    target.tv_decisionNum = Utils.findRequiredViewAsType(source, R.id.tv_decisionNum, "field 'tv_decisionNum'", TextView.class);
    target.tv_tariffNo = Utils.findRequiredViewAsType(source, R.id.tv_tariffNo, "field 'tv_tariffNo'", TextView.class);
    // The tv_status id feeds the tv_state field, matching the annotation in the view class.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_state'", TextView.class);
    target.tv_nameCn = Utils.findRequiredViewAsType(source, R.id.tv_nameCn, "field 'tv_nameCn'", TextView.class);
    target.tv_nameEn = Utils.findRequiredViewAsType(source, R.id.tv_nameEn, "field 'tv_nameEn'", TextView.class);
    target.tv_nameOther = Utils.findRequiredViewAsType(source, R.id.tv_nameOther, "field 'tv_nameOther'", TextView.class);
    target.tv_customsNotice = Utils.findRequiredViewAsType(source, R.id.tv_customsNotice, "field 'tv_customsNotice'", TextView.class);
    target.tv_classificationDecision = Utils.findRequiredViewAsType(source, R.id.tv_classificationDecision, "field 'tv_classificationDecision'", TextView.class);
    target.tv_productDescription = Utils.findRequiredViewAsType(source, R.id.tv_productDescription, "field 'tv_productDescription'", TextView.class);
    target.tv_effectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effectiveDate, "field 'tv_effectiveDate'", TextView.class);
    target.tv_releaseDate = Utils.findRequiredViewAsType(source, R.id.tv_releaseDate, "field 'tv_releaseDate'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_decisionNum = null;
    target.tv_tariffNo = null;
    target.tv_state = null;
    target.tv_nameCn = null;
    target.tv_nameEn = null;
    target.tv_nameOther = null;
    target.tv_customsNotice = null;
    target.tv_classificationDecision = null;
    target.tv_productDescription = null;
    target.tv_effectiveDate = null;
    target.tv_releaseDate = null;
    target.ivState = null;

    // Clearing the reference last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
