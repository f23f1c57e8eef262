/*
 * Binds RegisterUserInfoActivity's view fields. The constructor finds each id in the source view
 * and assigns the typed view to the target, and unbind later sets those fields back to null. The
 * target reference is the only state; unbind clears it, so a second unbind throws
 * IllegalStateException.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterUserInfoActivity_ViewBinding<T extends RegisterUserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterUserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a mismatched layout fails at bind time.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", CircleImageView.class);
    target.returnImg = Utils.findRequiredViewAsType(source, R.id.returnImg, "field 'returnImg'", ImageView.class);
    target.spreaderManageView = Utils.findRequiredViewAsType(source, R.id.spreaderManageView, "field 'spreaderManageView'", OptionViewImpl.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", OptionViewImpl.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", OptionViewImpl.class);
    target.activityUserInfo = Utils.findRequiredViewAsType(source, R.id.activity_user_info, "field 'activityUserInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a repeated call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.returnImg = null;
    target.spreaderManageView = null;
    target.nameView = null;
    target.accountType = null;
    target.activityUserInfo = null;

    // Clearing target last is what lets the null check above detect a repeated call.
    this.target = null;
  }
}
