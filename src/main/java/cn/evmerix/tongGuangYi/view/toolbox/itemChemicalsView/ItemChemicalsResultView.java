/*
 * Result row view for a chemical, showing its CAS code, Chinese name, MDL and English name. Each
 * constructor calls init, which inflates item_chemicals into this layout. ButterKnife then fills
 * the four TextView fields through ItemChemicalsResultView_ViewBinding. Each setter copies one
 * string into one field, so callers set the four values separately.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemChemicalsView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemChemicalsResultView extends RelativeLayout {
    @BindView(R.id.tv_casCode)
    TextView tv_casCode;
    @BindView(R.id.tv_nameCN)
    TextView tv_nameCN;
    @BindView(R.id.tv_mdl)
    TextView tv_mdl;
    @BindView(R.id.tv_nameEN)
    TextView tv_nameEN;

    public ItemChemicalsResultView(Context context) {
        super(context);
        init(context);
    }

    public ItemChemicalsResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemChemicalsResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        // Inflating with this as the parent attaches the layout and returns this view, so
        // ButterKnife searches this view's children for the four ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chemicals, this);
        ButterKnife.bind(this, view);
    }



    /**
     * Works right after construction, since every constructor has already bound tv_casCode.
     */
    public void setCASCode(String casCode) {
        tv_casCode.setText(casCode);
    }

    public void setNameCN(String nameCN) {
        tv_nameCN.setText(nameCN);
    }

    public void setMDL(String mdl) {
        tv_mdl.setText(mdl);
    }

    public void setNameEN(String nameEN) {
        tv_nameEN.setText(nameEN);
    }
}
