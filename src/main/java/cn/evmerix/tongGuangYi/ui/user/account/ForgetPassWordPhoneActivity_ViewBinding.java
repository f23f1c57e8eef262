/*
 * Binds the phone reset screen's views and click handlers. The constructor finds each required
 * view in source by id, casts it to the field's type and stores it in target. The send-code and
 * next buttons also get debouncing listeners that forward clicks to target.onClick. unbind works
 * only once: it nulls every field, removes both listeners and clears target, so a repeated call
 * throws IllegalStateException.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.passwordInputView.PasswordInputView;
import cn.evmerix.view.smsButton.SmsButtonView;

public class ForgetPassWordPhoneActivity_ViewBinding<T extends ForgetPassWordPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept as plain views so unbind can detach the listeners after the target's matching fields are
   * cleared.
   */
  private View smsButtonClickView;
  private View nextClickView;

  @UiThread
  public ForgetPassWordPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted text appears in the exception raised when a required view is absent or cannot be
    // cast to the stated type.
    target.accountView = Utils.findRequiredViewAsType(source, R.id.accountView, "field 'accountView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", EditText.class);
    View smsButtonView;
    // Looked up as a plain View so one reference can be cast into the field, saved for unbind and
    // given the listener.
    smsButtonView = Utils.findRequiredView(source, R.id.smsButtonView, "field 'smsButtonView' and method 'onClick'");
    target.smsButtonView = Utils.castView(smsButtonView, R.id.smsButtonView, "field 'smsButtonView'", SmsButtonView.class);
    smsButtonClickView = smsButtonView;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run, so rapid repeat taps reach onClick only once.
    smsButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCodeView = Utils.findRequiredViewAsType(source, R.id.edCodeView, "field 'edCodeView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordInputView.class);
    View nextView;
    nextView = Utils.findRequiredView(source, R.id.nextView, "field 'nextView' and method 'onClick'");
    target.nextView = Utils.castView(nextView, R.id.nextView, "field 'nextView'", Button.class);
    nextClickView = nextView;
    nextView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target shows that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountView = null;
    target.phoneView = null;
    target.smsButtonView = null;
    target.edCodeView = null;
    target.passwordView = null;
    target.nextView = null;

    // Detached through the saved references since the target's fields were nulled just above.
    smsButtonClickView.setOnClickListener(null);
    smsButtonClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;

    this.target = null;
  }
}
