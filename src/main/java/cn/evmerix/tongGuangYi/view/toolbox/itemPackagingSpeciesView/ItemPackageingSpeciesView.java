/*
 * Displays one row of seven strings, including a unit packaging weight, in a RelativeLayout that
 * inflates its own layout. Each constructor calls init. There, ButterKnife.bind uses the
 * ItemPackageingSpeciesView_ViewBinding class beside this one to assign the seven TextView fields
 * by id. The setters are then independent and may be called in any order, each replacing one
 * TextView's text.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemPackagingSpeciesView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemPackageingSpeciesView extends RelativeLayout {


    @BindView(R.id.tv_wrapCode)
    TextView tvWrapCode;
    @BindView(R.id.tv_wrapName)
    TextView tvWrapName;
    /**
     * The field names do not match their ids. tvOldeCode and tvOldeName are bound to tv_descCode
     * and tv_descName, so setOldeCode and setOldeName write into those two views.
     */
    @BindView(R.id.tv_descCode)
    TextView tvOldeCode;
    @BindView(R.id.tv_descName)
    TextView tvOldeName;
    @BindView(R.id.tv_inspectionCode)
    TextView tvinspectionCode;
    @BindView(R.id.tv_inspectionName)
    TextView tvinspectionName;
    @BindView(R.id.tv_unitPacWeight)
    TextView tvUnitPacWeight;

    public ItemPackageingSpeciesView(Context context) {
        super(context);
        init(context);
    }

    public ItemPackageingSpeciesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemPackageingSpeciesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root makes itemView this view. Binding then fails with an exception
     * if any of the seven ids is missing from item_packageing_species.
     */
    private void init(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_packageing_species, this);
        ButterKnife.bind(this, itemView);
    }

    public void setWrapCode(String wrapCode) {
        tvWrapCode.setText(wrapCode);
    }

    public void setWrapName(String wrapName) {
        tvWrapName.setText(wrapName);
    }

    public void setOldeCode(String oldeCode) {
        tvOldeCode.setText(oldeCode);
    }

    public void setOldeName(String oldeName) {
        tvOldeName.setText(oldeName);
    }

    /**
     * These two setters use a lowercase i. Callers must call setinspectionCode and
     * setinspectionName exactly as spelled.
     */
    public void setinspectionCode(String inspectionCode) {
        tvinspectionCode.setText(inspectionCode);
    }

    public void setinspectionName(String inspectionName) {
        tvinspectionName.setText(inspectionName);
    }

    /**
     * The weight arrives as a string and is shown unchanged; nothing here parses it or appends a
     * unit.
     */
    public void setUnitPacWeight(String unitPacWeight) {
        tvUnitPacWeight.setText(unitPacWeight);
    }


}
