/*
 * Displays one row of the domestic-district list: the code, name and attribute strings, set into
 * TextViews bound by ButterKnife.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemDistrictView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

/**
 * 国内地区列表的一行：代码、名称、性质
 */
public class ItemDistrictView extends RelativeLayout {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;

    public ItemDistrictView(Context context) {
        super(context);
        // Only a code constructor exists, so rows are built in code; inflating with this as the
        // root attaches the views before they are bound.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_district, this);
        ButterKnife.bind(this, itemView);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setAttribute(String attribute) {
        tvAttribute.setText(attribute);
    }
}
