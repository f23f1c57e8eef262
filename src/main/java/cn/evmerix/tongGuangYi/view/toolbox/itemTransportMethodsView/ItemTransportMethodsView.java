/*
 * A compound row view that inflates its own layout into itself and binds five text fields to it.
 * Each public setter puts one string into one of those fields. All three constructors run init, so
 * the fields are bound before any setter can be called. A caller fills the row by calling the
 * setters in any order.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemTransportMethodsView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemTransportMethodsView extends RelativeLayout {
    /**
     * ButterKnife.bind in init fills these fields; until it runs they are null, and a setter
     * called before then would throw.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_inspectionName)
    TextView tvInspectionName;
    @BindView(R.id.tv_transCode)
    TextView tvTransCode;
    @BindView(R.id.tv_oldeCode)
    TextView tvOldeCode;
    @BindView(R.id.tv_inspectionCode)
    TextView tvInspectionCode;

    public ItemTransportMethodsView(Context context) {
        super(context);
        init(context);
    }

    public ItemTransportMethodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTransportMethodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout's children directly to this RelativeLayout,
        // so the returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transport_methods, this);
        // Binding has to come after inflation, because the id lookups search the views that were
        // just added.
        ButterKnife.bind(this, view);
    }




    /** 设置名称 */
    public void setName(String name) {
        // Each setter only replaces the displayed text and keeps no copy, so the view holds no
        // state of its own beyond its widgets.
        tvName.setText(name);
    }



    /** 设置检获名称 */
    public void setInspectionName(String inspectionName) {
        tvInspectionName.setText(inspectionName);
    }

    /** 设置传送货单号 */
    public void setTransCode(String transCode) {
        tvTransCode.setText(transCode);
    }
    /** 设置原渔单号 */
    public void setOldeCode(String oldeCode) {
        tvOldeCode.setText(oldeCode);
    }
    /** 设置渔获单号 */
    public void setInspectionCode(String inspectionCode) {
        tvInspectionCode.setText(inspectionCode);
    }

}
