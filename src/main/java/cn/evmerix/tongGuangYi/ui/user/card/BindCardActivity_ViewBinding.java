/*
 * Binds BindCardActivity: the constructor assigns its ten view fields from the source view and
 * routes clicks on the lend, trust and commit views to target.onClick. Those three views are kept
 * so unbind can remove their listeners after nulling the fields, and unbind throws once the target
 * has been cleared.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class BindCardActivity_ViewBinding<T extends BindCardActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View lendView;
  private View trustView;
  private View commitView;

  @UiThread
  public BindCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_userName = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'edit_userName'", EditText.class);
    target.edit_idCardNo = Utils.findRequiredViewAsType(source, R.id.creditView, "field 'edit_idCardNo'", EditText.class);
    target.edit_fullNo = Utils.findRequiredViewAsType(source, R.id.cardView_bankcard, "field 'edit_fullNo'", EditText.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'edit_mobile'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'edit_pwd'", EditText.class);
    // findRequiredView followed by castView is used because the same view serves both as the typed
    // field and as the host for the click listener.
    view = Utils.findRequiredView(source, R.id.lend, "field 'lengding' and method 'onClick'");
    target.lengding = Utils.castView(view, R.id.lend, "field 'lengding'", CheckBox.class);
    lendView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable, posted
    // to the main thread, has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trust, "field 'trust' and method 'onClick'");
    target.trust = Utils.castView(view, R.id.trust, "field 'trust'", CheckBox.class);
    trustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.selectView_bankname, "field 'bankName'", EditText.class);
    target.branchBankName = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'branchBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitView, "field 'conmit' and method 'onClick'");
    target.conmit = Utils.castView(view, R.id.commitView, "field 'conmit'", Button.class);
    commitView = view;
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
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_userName = null;
    target.edit_idCardNo = null;
    target.edit_fullNo = null;
    target.edit_mobile = null;
    target.edit_pwd = null;
    target.lengding = null;
    target.trust = null;
    target.bankName = null;
    target.branchBankName = null;
    target.conmit = null;

    // Removing the listeners stops clicks from reaching a target whose fields are now null.
    lendView.setOnClickListener(null);
    lendView = null;
    trustView.setOnClickListener(null);
    trustView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
