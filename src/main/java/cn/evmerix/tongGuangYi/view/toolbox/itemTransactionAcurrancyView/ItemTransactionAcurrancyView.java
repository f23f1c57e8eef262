/*
 * Displays one row of six strings, including a code, an older code, an English name and an
 * abbreviation, in a RelativeLayout that inflates its own layout. Each of the three constructors
 * ends in init, which binds the six TextViews through ButterKnife before any setter can run. The
 * setters are independent and may be called in any order. Each one overwrites a single view, so
 * values from a previous fill remain until replaced.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemTransactionAcurrancyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemTransactionAcurrancyView extends RelativeLayout {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_oldCode)
    TextView tvOldCode;
    @BindView(R.id.tv_eName)
    TextView tvEName;
    @BindView(R.id.tv_abbreviation)
    TextView tvAbbreviation;
    @BindView(R.id.tv_inspectionCode)
    TextView tvInspectionCode;

    public ItemTransactionAcurrancyView(Context context) {
        super(context);
        init(context);
    }

    public ItemTransactionAcurrancyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTransactionAcurrancyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Because this is the inflate root, itemView is this view. Binding throws if any of the six
     * ids is absent from the layout.
     */
    private void init(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_transaction_acurrancy, this);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each setter displays its string as passed, with no trimming or formatting.
     */
    public void setName(String name) {
        tvName.setText(name);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    public void setOldCode(String oldCode) {
        tvOldCode.setText(oldCode);
    }

    public void setEName(String eName) {
        tvEName.setText(eName);
    }

    public void setAbbreviation(String abbreviation) {
        tvAbbreviation.setText(abbreviation);
    }

    public void setInspectionCode(String inspectionCode) {
        tvInspectionCode.setText(inspectionCode);
    }
}
