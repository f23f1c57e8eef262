/*
 * A RelativeLayout that inflates one list item layout into itself and sets the text of its two
 * text views through setter methods.
 */
package cn.evmerix.tongGuangYi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class OrderCarbinNumberListView extends RelativeLayout {

    @BindView(R.id.tvCarbinNumberName)
    TextView tvCarbinNumberName;
    @BindView(R.id.tvCarbinNumberSpec)
    TextView tvCarbinNumberSpec;
    

    private Context mContext;

    public OrderCarbinNumberListView(Context context) {
        // Both shorter constructors chain into the three-argument one, so init runs exactly once
        // on any path.
        this(context, null);
    }

    public OrderCarbinNumberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCarbinNumberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as parent but not attached gives the child layout params taken from
        // this parent; addView then attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_carbinnumber_list, this, false);
        addView(view);
        // Binds this view's fields using the inflated child as the source, so both setters work
        // once construction returns.
        ButterKnife.bind(this, view);
    }

    public void setCarbinNumberName(String msg) {
        tvCarbinNumberName.setText(msg);
    }

    public void setCarbinNumberSpec(String msg) {
        tvCarbinNumberSpec.setText(msg);
    }


}
