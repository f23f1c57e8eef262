/*
 * Displays one region row as five strings in a RelativeLayout that inflates its own layout: name,
 * short name, code, parent code and merger name. init runs from every constructor and binds the
 * five TextViews through ButterKnife, so the setters work right after construction. Each setter
 * replaces only its own view's text. Refilling a reused row with a new region therefore means
 * calling all five.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemRegionNewView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemRegionNewView extends RelativeLayout {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shortName)
    TextView tvShortName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_parentCode)
    TextView tvParentCode;
    @BindView(R.id.tv_mergerName)
    TextView tvMergerName;

    public ItemRegionNewView(Context context) {
        super(context);
        init(context);
    }

    public ItemRegionNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemRegionNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passing this as root attaches the layout's children here and returns this view. Binding then
     * locates the ids among them.
     */
    private void init(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_region_new, this);
        ButterKnife.bind(this, itemView);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setShortName(String shortName) {
        tvShortName.setText(shortName);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    /**
     * The parent code is shown as given; nothing here checks that it matches any other row's code.
     */
    public void setParentCode(String parentCode) {
        tvParentCode.setText(parentCode);
    }

    public void setMergerName(String mergerName) {
        tvMergerName.setText(mergerName);
    }
}
