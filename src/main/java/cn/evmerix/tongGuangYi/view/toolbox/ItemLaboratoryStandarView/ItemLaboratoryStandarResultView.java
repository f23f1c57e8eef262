/*
 * Result row view for a standard, showing its label, name and implementation date. Each
 * constructor calls init, which inflates item_laboratory_standar into this layout. ButterKnife
 * then fills the three TextView fields through ItemLaboratoryStandarResultView_ViewBinding. Each
 * setter writes one string into one of those fields, and setting text again replaces the previous
 * value.
 */
package cn.evmerix.tongGuangYi.view.toolbox.ItemLaboratoryStandarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemLaboratoryStandarResultView extends RelativeLayout {

    @BindView(R.id.tv_standardLabel)
    TextView tvStandardLabel;
    @BindView(R.id.tv_standardName)
    TextView tvStandardName;
    @BindView(R.id.tv_implementationDate)
    TextView tvImplementationDate;

    public ItemLaboratoryStandarResultView(Context context) {
        super(context);
        init(context);
    }

    public ItemLaboratoryStandarResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemLaboratoryStandarResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the parent returns this view; the binding then looks up the ids
        // among its children and throws if one is missing.
        View view = LayoutInflater.from(context).inflate(R.layout.item_laboratory_standar, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Usable straight after construction, since every constructor has already bound
     * tvStandardLabel.
     */
    public void setStandardLabel(String standardLabel) {
        tvStandardLabel.setText(standardLabel);
    }

    public void setStandardName(String standardName) {
        tvStandardName.setText(standardName);
    }

    public void setImplementationDate(String implementationDate) {
        tvImplementationDate.setText(implementationDate);
    }
}
