/*
 * Displays one row of the exemption-nature list: a code, a short name and a full description, in
 * TextViews bound by ButterKnife.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemCutModeView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

/**
 * 征免性质列表的一行：代码、简称、全称
 */
public class ItemCutModeView extends RelativeLayout {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    public ItemCutModeView(Context context) {
        super(context);
        // Only a code constructor exists, so rows are built in code; inflating with this as the
        // root attaches the views before they are bound.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cut_mode, this);
        ButterKnife.bind(this, itemView);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setDescribe(String describe) {
        tvDescribe.setText(describe);
    }
}
