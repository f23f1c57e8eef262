/*
 * Fills FillFromView's six view fields by looking each id up in a source view, and clears them
 * again on unbind. ButterKnife.bind(this, view) in FillFromView reaches this constructor by the
 * class-name convention.
 */
package cn.evmerix.tongGuangYi.view.fillFromView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

public class FillFromView_ViewBinding<T extends FillFromView> implements Unbinder {
    protected T target;

    @UiThread
    public FillFromView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and uses
        // the quoted field description in the message.
        target.editNameView = Utils.findRequiredViewAsType(source, R.id.editNameView, "field 'editNameView'", EditText.class);
        target.girlsView = Utils.findRequiredViewAsType(source, R.id.girlsView, "field 'girlsView'", RadioButton.class);
        target.manView = Utils.findRequiredViewAsType(source, R.id.manView, "field 'manView'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.editPhoneView = Utils.findRequiredViewAsType(source, R.id.editPhoneView, "field 'editPhoneView'", EditText.class);
        target.editDemandView = Utils.findRequiredViewAsType(source, R.id.editDemandView, "field 'editDemandView'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editNameView = null;
        target.girlsView = null;
        target.manView = null;
        target.radioGroup = null;
        target.editPhoneView = null;
        target.editDemandView = null;

        this.target = null;
    }
}
