/*
 * Looks up all seventeen text views of ChemicalInquiryDetailsActivity by id when the binding is
 * created and sets each of them back to null on unbind. The ids used here must match one to one
 * the fields that carry BindView in the activity, and each lookup fails at bind time if its id is
 * missing from the inflated layout or the view found is not a TextView.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ChemicalInquiryDetailsActivity_ViewBinding<T extends ChemicalInquiryDetailsActivity> implements Unbinder {
  /**
   * Kept until unbind; after that a null value marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ChemicalInquiryDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order; the first one that fails throws, so the fields after it are left
    // unassigned.
    target.tv_casCode = Utils.findRequiredViewAsType(source, R.id.tv_casCode, "field 'tv_casCode'", TextView.class);
    target.tv_nameCN = Utils.findRequiredViewAsType(source, R.id.tv_nameCN, "field 'tv_nameCN'", TextView.class);
    target.tv_mdl = Utils.findRequiredViewAsType(source, R.id.tv_mdl, "field 'tv_mdl'", TextView.class);
    target.tv_nameEN = Utils.findRequiredViewAsType(source, R.id.tv_nameEN, "field 'tv_nameEN'", TextView.class);
    target.tv_nameOther = Utils.findRequiredViewAsType(source, R.id.tv_nameOther, "field 'tv_nameOther'", TextView.class);
    target.tv_fzs = Utils.findRequiredViewAsType(source, R.id.tv_fzs, "field 'tv_fzs'", TextView.class);
    target.tv_fzl = Utils.findRequiredViewAsType(source, R.id.tv_fzl, "field 'tv_fzl'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_dlx = Utils.findRequiredViewAsType(source, R.id.tv_dlx, "field 'tv_dlx'", TextView.class);
    target.tv_stx = Utils.findRequiredViewAsType(source, R.id.tv_stx, "field 'tv_stx'", TextView.class);
    target.tv_fzjg = Utils.findRequiredViewAsType(source, R.id.tv_fzjg, "field 'tv_fzjg'", TextView.class);
    target.tv_jshx = Utils.findRequiredViewAsType(source, R.id.tv_jshx, "field 'tv_jshx'", TextView.class);
    target.tv_xzwd = Utils.findRequiredViewAsType(source, R.id.tv_xzwd, "field 'tv_xzwd'", TextView.class);
    target.tv_storageMethod = Utils.findRequiredViewAsType(source, R.id.tv_storageMethod, "field 'tv_storageMethod'", TextView.class);
    target.tv_syntheticMethod = Utils.findRequiredViewAsType(source, R.id.tv_syntheticMethod, "field 'tv_syntheticMethod'", TextView.class);
    target.tv_users = Utils.findRequiredViewAsType(source, R.id.tv_users, "field 'tv_users'", TextView.class);
    target.tv_securityInformation = Utils.findRequiredViewAsType(source, R.id.tv_securityInformation, "field 'tv_securityInformation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments all of the activity's view fields are null, so any code that reads
    // them after unbind would throw.
    target.tv_casCode = null;
    target.tv_nameCN = null;
    target.tv_mdl = null;
    target.tv_nameEN = null;
    target.tv_nameOther = null;
    target.tv_fzs = null;
    target.tv_fzl = null;
    target.tv_wx = null;
    target.tv_dlx = null;
    target.tv_stx = null;
    target.tv_fzjg = null;
    target.tv_jshx = null;
    target.tv_xzwd = null;
    target.tv_storageMethod = null;
    target.tv_syntheticMethod = null;
    target.tv_users = null;
    target.tv_securityInformation = null;

    // Clearing target is what lets the check at the start of unbind detect a repeated call.
    this.target = null;
  }
}
