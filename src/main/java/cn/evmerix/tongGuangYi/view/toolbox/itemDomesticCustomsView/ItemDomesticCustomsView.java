/*
 * Shows one domestic customs entry as a compound view with three TextViews for code, Chinese name
 * and English name. init inflates item_domestic_customs into this RelativeLayout and ButterKnife
 * binds the fields. Each setter then writes its string unchanged into one view.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemDomesticCustomsView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemDomesticCustomsView extends RelativeLayout {
    /**
     * The tv_name id backs tvCName, which only setCName fills.
     */
    @BindView(R.id.tv_name)
    TextView tvCName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_eName)
    TextView tvEName;

    public ItemDomesticCustomsView(Context context) {
        super(context);
        init(context);
    }

    public ItemDomesticCustomsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemDomesticCustomsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.item_domestic_customs, this);
        // Binding must come after inflation, since the fields are looked up among the children
        // just attached.
        ButterKnife.bind(this, itemRoot);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    public void setCName(String cName) {
        tvCName.setText(cName);
    }

    public void setEName(String eName) {
        tvEName.setText(eName);
    }

}
