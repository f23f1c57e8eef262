/*
 * Connects ItemPackageingSpeciesView's seven TextView fields to views in an inflated layout, then
 * disconnects them again. The constructor looks up each id in source and stores the result
 * directly in the target's package-private fields. Unbind nulls those same fields and drops the
 * target reference. Each instance therefore supports one bind followed by at most one unbind.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemPackagingSpeciesView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;

/**
 * T is bounded by the view class, so the same binding also serves subclasses of that view.
 */
public class ItemPackageingSpeciesView_ViewBinding<T extends ItemPackageingSpeciesView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemPackageingSpeciesView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is absent or its
        // view is not a TextView. A broken layout therefore fails here, during construction,
        // rather than at a later setText.
        target.tvWrapCode = Utils.findRequiredViewAsType(source, R.id.tv_wrapCode, "field 'tvWrapCode'", TextView.class);
        target.tvWrapName = Utils.findRequiredViewAsType(source, R.id.tv_wrapName, "field 'tvWrapName'", TextView.class);
        target.tvOldeCode = Utils.findRequiredViewAsType(source, R.id.tv_descCode, "field 'tvOldeCode'", TextView.class);
        target.tvOldeName = Utils.findRequiredViewAsType(source, R.id.tv_descName, "field 'tvOldeName'", TextView.class);
        target.tvinspectionCode = Utils.findRequiredViewAsType(source, R.id.tv_inspectionCode, "field 'tvinspectionCode'", TextView.class);
        target.tvinspectionName = Utils.findRequiredViewAsType(source, R.id.tv_inspectionName, "field 'tvinspectionName'", TextView.class);
        target.tvUnitPacWeight = Utils.findRequiredViewAsType(source, R.id.tv_unitPacWeight, "field 'tvUnitPacWeight'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWrapCode = null;
        target.tvWrapName = null;
        target.tvOldeCode = null;
        target.tvOldeName = null;
        target.tvinspectionCode = null;
        target.tvinspectionName = null;
        target.tvUnitPacWeight = null;

        // Clearing target last is what lets the null check above detect a repeat call.
        this.target = null;
    }
}
