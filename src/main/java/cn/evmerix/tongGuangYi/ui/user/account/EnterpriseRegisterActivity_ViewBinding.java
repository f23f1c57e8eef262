/*
 * Wires EnterpriseRegisterActivity's annotated fields to views found under the given source view
 * and routes clicks on five of those views to the activity's onClick. The constructor looks up
 * each view by id, with Utils throwing when a required view is missing or has the wrong type. It
 * also keeps its own references to the clickable views so unbind can detach their listeners.
 * unbind nulls every injected field and listener and then clears target, so a second call throws.
 */
package cn.evmerix.tongGuangYi.ui.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.passwordInputView.PasswordInputView;
import cn.evmerix.view.smsButton.SmsButtonView;

public class EnterpriseRegisterActivity_ViewBinding<T extends EnterpriseRegisterActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * These views are kept apart from the target's fields so their listeners can still be removed
     * after unbind has nulled those fields.
     */
    private View smsPhoneButtonView;
    private View smsEmaileButtonView;
    private View nextView;
    private View loginView;
    private View protocolView;

    @UiThread
    public EnterpriseRegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up and casts in one step; the description string names the
        // field in the exception when the view is absent or of the wrong type.
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", EditText.class);
        // Clickable views are first fetched as a plain View and cast separately, so the uncast
        // reference can be stored for unbind.
        View view = Utils.findRequiredView(source, R.id.smsPhoneButtonView, "field 'smsPhoneButtonView' and method 'onClick'");
        target.smsPhoneButtonView = Utils.castView(view, R.id.smsPhoneButtonView, "field 'smsPhoneButtonView'", SmsButtonView.class);
        smsPhoneButtonView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap on send or next reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edPhoneCodeView = Utils.findRequiredViewAsType(source, R.id.edPhoneCodeView, "field 'edPhoneCodeView'", EditText.class);
        target.emaileView = Utils.findRequiredViewAsType(source, R.id.emaileView, "field 'emaileView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.smsEmaileButtonView, "field 'smsEmaileButtonView' and method 'onClick'");
        target.smsEmaileButtonView = Utils.castView(view, R.id.smsEmaileButtonView, "field 'smsEmaileButtonView'", SmsButtonView.class);
        smsEmaileButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edEmaileCodeView = Utils.findRequiredViewAsType(source, R.id.edEmaileCodeView, "field 'edEmaileCodeView'", EditText.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", EditText.class);
        target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
        target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
        target.identificationView = Utils.findRequiredViewAsType(source, R.id.identificationView, "field 'identificationView'", EditText.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordInputView.class);
        target.remPasswordView = Utils.findRequiredViewAsType(source, R.id.remPasswordView, "field 'remPasswordView'", PasswordInputView.class);
        target.companyNameView = Utils.findRequiredViewAsType(source, R.id.companyNameView, "field 'companyNameView'", EditText.class);
        target.unifiedCreditCodeView = Utils.findRequiredViewAsType(source, R.id.unifiedCreditCodeView, "field 'unifiedCreditCodeView'", EditText.class);
        target.legalPersonNameView = Utils.findRequiredViewAsType(source, R.id.legalPersonNameView, "field 'legalPersonNameView'", EditText.class);
        target.legalPersonidentificationView = Utils.findRequiredViewAsType(source, R.id.legalPersonidentificationView, "field 'legalPersonidentificationView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.nextView, "field 'nextView' and method 'onClick'");
        target.nextView = Utils.castView(view, R.id.nextView, "field 'nextView'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginView, "field 'loginView' and method 'onClick'");
        target.loginView = Utils.castView(view, R.id.loginView, "field 'loginView'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocolView, "field 'protocolView' and method 'onClick'");
        target.protocolView = Utils.castView(view, R.id.protocolView, "field 'protocolView'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws if this is called a second time, after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneView = null;
        target.smsPhoneButtonView = null;
        target.edPhoneCodeView = null;
        target.emaileView = null;
        target.smsEmaileButtonView = null;
        target.edEmaileCodeView = null;
        target.nameView = null;
        target.man = null;
        target.woman = null;
        target.identificationView = null;
        target.passwordView = null;
        target.remPasswordView = null;
        target.companyNameView = null;
        target.unifiedCreditCodeView = null;
        target.legalPersonNameView = null;
        target.legalPersonidentificationView = null;
        target.nextView = null;
        target.loginView = null;
        target.protocolView = null;

        // Listeners are removed through the binder's own references because the target fields were
        // already nulled above. Removing them drops each view's hold on its anonymous listener,
        // which captures target.
        smsPhoneButtonView.setOnClickListener(null);
        smsPhoneButtonView = null;
        smsEmaileButtonView.setOnClickListener(null);
        smsEmaileButtonView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;

        // Clearing target last marks the binding as released for the check at the top of this
        // method.
        this.target = null;
    }
}
