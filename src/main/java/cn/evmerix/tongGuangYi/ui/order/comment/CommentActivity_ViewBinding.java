/*
 * Wires CommentActivity's view fields to views found by id in a source view. Taps on the submit
 * button are routed to target.onClick through a debouncing listener. unbind reverses this by
 * nulling every bound field, detaching the click listener and dropping the target. A second unbind
 * throws IllegalStateException.
 */
package cn.evmerix.tongGuangYi.ui.order.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.easyRatingBar.CustomerRatingBar;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can still remove the listener after target.mSubmit has been
     * cleared.
     */
    private View submitView;

    @UiThread
    public CommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRatingView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'mRatingView'", CustomerRatingBar.class);
        target.mScoreView = Utils.findRequiredViewAsType(source, R.id.scoreView, "field 'mScoreView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", TextView.class);
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
        // The submit view is looked up once and used both for the mSubmit field and for the click
        // listener, which is why the lookup and the cast are separate steps.
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, so a quick double tap does not submit the comment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'mInputView'", InputMessageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRatingView = null;
        target.mScoreView = null;
        target.mContentView = null;
        target.mLayout1 = null;
        target.mSubmit = null;
        target.mInputView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        // Dropping the target lets the activity be garbage-collected, and it also marks this
        // binding as cleared for the check above.
        this.target = null;
    }
}
