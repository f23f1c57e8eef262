package cn.evmerix.tongGuangYi.view.chatListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds six required child views; construction throws if any one is missing or has the wrong type.
 */
public class ChatListItemView_ViewBinding<T extends ChatListItemView> implements Unbinder {
    protected T target;

    @UiThread
    public ChatListItemView_ViewBinding(T target, View source) {
        this.target = target;

        // The string names the field in the error raised when the lookup fails.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", CircleImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.lastNewsView = Utils.findRequiredViewAsType(source, R.id.lastNewsView, "field 'lastNewsView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
        target.badgerView = Utils.findRequiredViewAsType(source, R.id.badgerView, "field 'badgerView'", TextView.class);
        target.itemChatListItem = Utils.findRequiredViewAsType(source, R.id.itemChatListItem, "field 'itemChatListItem'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the references to the row's views.
        target.iconView = null;
        target.titleView = null;
        target.lastNewsView = null;
        target.timeView = null;
        target.badgerView = null;
        target.itemChatListItem = null;

        // Clearing the target marks this binding as used, so a repeated call is detectable.
        this.target = null;
    }
}
