/*
 * Displays one row of four strings, two codes and two names, in a RelativeLayout that inflates its
 * own layout. Every constructor calls init, which binds the four TextViews through ButterKnife.
 * After that, the setters can be called in any order, each replacing only its own view's text.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemPortOfdestionationView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemPortOfDestionationView extends RelativeLayout {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_oldCode)
    TextView tvOldCode;
    /**
     * The field and id names differ: tvCName is bound to tv_name and tvEName to tv_englishName.
     * setCName and setEName fill those two views.
     */
    @BindView(R.id.tv_name)
    TextView tvCName;
    @BindView(R.id.tv_englishName)
    TextView tvEName;

    public ItemPortOfDestionationView(Context context) {
        super(context);
        init(context);
    }

    public ItemPortOfDestionationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemPortOfDestionationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With this as the root, itemView is this view. Binding throws if any of the four ids is
     * missing from the layout.
     */
    private void init(Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_port_of_destionation, this);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each setter shows its string unchanged, with no checks.
     */
    public void setCode(String code) {
        tvCode.setText(code);
    }

    public void setOldCode(String oldCode) {
        tvOldCode.setText(oldCode);
    }

    public void setCName(String cName) {
        tvCName.setText(cName);
    }

    public void setEName(String eName) {
        tvEName.setText(eName);
    }
}
