/*
 * ButterKnife view binding for the classification decision details screen. The constructor looks
 * up each required TextView by id in the source view and stores it in the matching field of the
 * target activity. unbind reverses this by clearing those fields and the stored target, so the
 * activity no longer holds its views through this object.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ClassificationDecisionDetailsActivity_ViewBinding<T extends ClassificationDecisionDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  protected T target;

  @UiThread
  public ClassificationDecisionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so the
    // layout must contain all eleven ids.
    target.tv_decisionNum = Utils.findRequiredViewAsType(source, R.id.tv_decisionNum, "field 'tv_decisionNum'", TextView.class);
    target.tv_tariffNo = Utils.findRequiredViewAsType(source, R.id.tv_tariffNo, "field 'tv_tariffNo'", TextView.class);
    // The field tv_state is bound to the id tv_status; the two names differ, so renaming either
    // one means updating both.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_state'", TextView.class);
    target.tv_nameCn = Utils.findRequiredViewAsType(source, R.id.tv_nameCn, "field 'tv_nameCn'", TextView.class);
    target.tv_nameEn = Utils.findRequiredViewAsType(source, R.id.tv_nameEn, "field 'tv_nameEn'", TextView.class);
    target.tv_nameOther = Utils.findRequiredViewAsType(source, R.id.tv_nameOther, "field 'tv_nameOther'", TextView.class);
    target.tv_customsNotice = Utils.findRequiredViewAsType(source, R.id.tv_customsNotice, "field 'tv_customsNotice'", TextView.class);
    target.tv_classificationDecision = Utils.findRequiredViewAsType(source, R.id.tv_classificationDecision, "field 'tv_classificationDecision'", TextView.class);
    target.tv_productDescription = Utils.findRequiredViewAsType(source, R.id.tv_productDescription, "field 'tv_productDescription'", TextView.class);
    target.tv_effectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effectiveDate, "field 'tv_effectiveDate'", TextView.class);
    target.tv_releaseDate = Utils.findRequiredViewAsType(source, R.id.tv_releaseDate, "field 'tv_releaseDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already set target to null.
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

    // Clearing the stored target last both releases the activity and arms the check above against
    // a repeated unbind.
    this.target = null;
  }
}
