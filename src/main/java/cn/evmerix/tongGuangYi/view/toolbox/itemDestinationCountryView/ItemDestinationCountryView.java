/*
 * Shows one destination country record as a compound view. init inflates item_destination_country
 * into this RelativeLayout, and ButterKnife binds five TextViews. Each setter then writes its
 * string straight into one of those views, with no formatting or checks, so a null string just
 * leaves that view empty.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemDestinationCountryView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemDestinationCountryView extends RelativeLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_oldCode)
    TextView tvOldCode;
    @BindView(R.id.tv_EName)
    TextView tvEName;
    @BindView(R.id.tv_inspectionCode)
    TextView tvInspectionCode;

    public ItemDestinationCountryView(Context context) {
        super(context);
        init(context);
    }

    public ItemDestinationCountryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemDestinationCountryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor ends in init, so the layout exists whichever one the inflater calls.
        init(context);
    }

    private void init(Context context) {
        // Attaching to this makes the returned view this same object, so binding searches the
        // children just added.
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.item_destination_country, this);
        ButterKnife.bind(this, itemRoot);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    public void setOldCode(String oldCode) {
        tvOldCode.setText(oldCode);
    }

    /**
     * The capitalised parameter fills the view bound to tv_EName.
     */
    public void setEName(String EName) {
        tvEName.setText(EName);
    }

    public void setInspectionCode(String inspectionCode) {
        tvInspectionCode.setText(inspectionCode);
    }


}
