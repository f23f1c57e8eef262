/*
 * A self-filling list row that shows seven strings. The RelativeLayout inflates its own row layout
 * into itself and binds the TextViews in init. Every constructor runs init, so the fields are set
 * before a caller can reach a setter. After construction, the setters can be called in any order.
 * Each one overwrites only its own TextView, so refilling a reused row only needs the setters
 * whose values change.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemLTradeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemLTradeView extends RelativeLayout {

    /**
     * The bound fields are package-private, not private, because ButterKnife writes them from
     * outside this class while binding.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_decName)
    TextView tvDecName;
    @BindView(R.id.tv_inspectionName)
    TextView tvInspectionName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_modeCode)
    TextView tvModeCode;
    @BindView(R.id.tv_decCode)
    TextView tvDecCode;
    @BindView(R.id.tv_inspectionCode)
    TextView tvInspectionCode;
    public ItemLTradeView(Context context) {
        super(context);
        init(context);
    }

    public ItemLTradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemLTradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passing this as the root attaches the inflated children to this layout, so the returned
     * itemView is this view itself. ButterKnife.bind then finds every id among these children.
     */
    private void init(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ltrade, this);
        ButterKnife.bind(this, itemView);
    }
    /**
     * No setter checks or formats its value; the string is shown exactly as passed in.
     */
    public void setName(String name) {
        tvName.setText(name);
    }

    public void setDecName(String decName) {
        tvDecName.setText(decName);
    }

    public void setInspectionName(String inspectionName) {
        tvInspectionName.setText(inspectionName);
    }

    public void setModeCode(String modeCode) {
        tvModeCode.setText(modeCode);
    }

    public void setDecCode(String decCode) {
        tvDecCode.setText(decCode);
    }

    public void setInspectionCode(String inspectionCode) {
        tvInspectionCode.setText(inspectionCode);
    }

    public void setDescribe(String describe) {
        tvDescribe.setText(describe);
    }

}
