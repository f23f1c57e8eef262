/*
 * Fills MoreClientMessage's six TextView fields from the inflated view by id and clears them again
 * on unbind. Utils.findRequiredViewAsType throws when a required view is missing or of a different
 * type, so the layout must contain all six ids. Each binding can be unbound only once.
 */
package cn.evmerix.tongGuangYi.ui.clients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class MoreClientMessage_ViewBinding<T extends MoreClientMessage> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MoreClientMessage_ViewBinding(T target, View source) {
    this.target = target;

    target.text_client = Utils.findRequiredViewAsType(source, R.id.te_client, "field 'text_client'", TextView.class);
    target.text_clients = Utils.findRequiredViewAsType(source, R.id.te_clients, "field 'text_clients'", TextView.class);
    target.text_client_phone = Utils.findRequiredViewAsType(source, R.id.te_client_phone, "field 'text_client_phone'", TextView.class);
    target.text_client_email = Utils.findRequiredViewAsType(source, R.id.te_client_email, "field 'text_client_email'", TextView.class);
    target.text_client_address = Utils.findRequiredViewAsType(source, R.id.te_client_address, "field 'text_client_address'", TextView.class);
    target.text_client_note = Utils.findRequiredViewAsType(source, R.id.te_client_note, "field 'text_client_note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_client = null;
    target.text_clients = null;
    target.text_client_phone = null;
    target.text_client_email = null;
    target.text_client_address = null;
    target.text_client_note = null;

    // Clearing target releases the activity and lets the null check above detect repeated unbind
    // calls.
    this.target = null;
  }
}
