/*
 * Connects ClientDetail's seven annotated view fields to the views under a source view by id, and
 * clears them again. The constructor resolves each id with Utils.findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type. unbind nulls every field and drops the
 * target.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class ClientDetail_ViewBinding<T extends ClientDetail> implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind uses it to reject a second call.
   */
  protected T target;

  @UiThread
  public ClientDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.rV_clientdetail = Utils.findRequiredViewAsType(source, R.id.rV_clientdetail, "field 'rV_clientdetail'", RecyclerView.class);
    target.sRefView_clientdetail = Utils.findRequiredViewAsType(source, R.id.sRefView_clientdetail, "field 'sRefView_clientdetail'", SwipeRefreshLayout.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.moreMessage = Utils.findRequiredViewAsType(source, R.id.moreMessage, "field 'moreMessage'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.totalUorder = Utils.findRequiredViewAsType(source, R.id.total_u, "field 'totalUorder'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rV_clientdetail = null;
    target.sRefView_clientdetail = null;
    target.userType = null;
    target.moreMessage = null;
    target.userName = null;
    target.totalUorder = null;
    target.totalMoney = null;

    // Clearing target releases the activity and makes any later unbind fail the check above.
    this.target = null;
  }
}
