/*
 * Binds the user info screen's views from a root view into fields of the target activity, and
 * sends clicks on nine of them to the activity's single onClick method. The constructor does every
 * lookup and wiring step at once. unbind reverses it: it nulls the activity's fields, detaches the
 * listeners from the nine saved views and clears target. Clearing target is why a second unbind
 * call throws. Each clickable view also gets its own private field so that unbind can still reach
 * it to remove its listener after the activity's references are gone.
 */
package cn.evmerix.tongGuangYi.ui.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by UserInfoActivity, so the same binding can fill the fields of a subclass too.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null and uses that null
   * to reject a repeated call.
   */
  protected T target;

  /**
   * This and the eight fields below each keep one clickable view. They are non-null from the end
   * of the constructor until unbind.
   */
  private View view2131755613;

  private View view2131755353;

  private View view2131755593;

  private View view2131755616;

  private View view2131755617;

  private View view2131755196;

  private View view2131755256;

  private View view2131755615;

  private View view2131755614;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one call; it is used for the views that get no
    // click listener.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", CircleImageView.class);
    target.returnImg = Utils.findRequiredViewAsType(source, R.id.returnImg, "field 'returnImg'", ImageView.class);
    // A single scratch variable is reused for each clickable view. Each value is saved to its own
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.userMessage, "field 'userMessage' and method 'onClick'");
    target.userMessage = Utils.castView(view, R.id.userMessage, "field 'userMessage'", OptionViewImpl.class);
    view2131755613 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick, so that method has to tell the views
        // apart by the clicked view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameView, "field 'nameView' and method 'onClick'");
    target.nameView = Utils.castView(view, R.id.nameView, "field 'nameView'", OptionViewImpl.class);
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountType, "field 'accountType' and method 'onClick'");
    target.accountType = Utils.castView(view, R.id.accountType, "field 'accountType'", OptionViewImpl.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordView, "field 'changePasswordView' and method 'onClick'");
    target.changePasswordView = Utils.castView(view, R.id.changePasswordView, "field 'changePasswordView'", OptionViewImpl.class);
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOutView, "field 'logOutView' and method 'onClick'");
    target.logOutView = Utils.castView(view, R.id.logOutView, "field 'logOutView'", TextView.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // activityUserInfo is bound without a listener, so unbind only nulls the field and has no
    // saved view to detach.
    target.activityUserInfo = Utils.findRequiredViewAsType(source, R.id.activity_user_info, "field 'activityUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", RelativeLayout.class);
    view2131755196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneView, "field 'phoneView' and method 'onClick'");
    target.phoneView = Utils.castView(view, R.id.phoneView, "field 'phoneView'", OptionViewImpl.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emalieView, "field 'emalieView' and method 'onClick'");
    target.emalieView = Utils.castView(view, R.id.emalieView, "field 'emalieView'", OptionViewImpl.class);
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // companyNameView is bound without a listener, so unbind only nulls the field and has no saved
    // view to detach.
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.companyNameView, "field 'companyNameView'", OptionViewImpl.class);
    view = Utils.findRequiredView(source, R.id.genderView, "field 'genderView' and method 'onClick'");
    target.genderView = Utils.castView(view, R.id.genderView, "field 'genderView'", OptionViewImpl.class);
    view2131755614 = view;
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
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views.
    target.iconView = null;
    target.returnImg = null;
    target.userMessage = null;
    target.nameView = null;
    target.accountType = null;
    target.changePasswordView = null;
    target.logOutView = null;
    target.activityUserInfo = null;
    target.icon = null;
    target.phoneView = null;
    target.emalieView = null;
    target.companyNameView = null;
    target.genderView = null;

    // The anonymous listeners capture target, so they are removed from each saved view before the
    // references are cleared; otherwise the views would keep the activity reachable.
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755196.setOnClickListener(null);
    view2131755196 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755614.setOnClickListener(null);
    view2131755614 = null;

    // Cleared last so that the guard above rejects any later unbind call.
    this.target = null;
  }
}
