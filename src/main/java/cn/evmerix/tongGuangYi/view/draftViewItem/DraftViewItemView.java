/*
 * Builds one list row from the item_draftview_layout resource and exposes its five text views as
 * public fields, so a caller can fill them directly. Every constructor runs init, which inflates
 * the row, attaches it and looks up the fields. setOrderType then uses the stored context to
 * resolve the type label's background color.
 */
package cn.evmerix.tongGuangYi.view.draftViewItem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;

public class DraftViewItemView extends RelativeLayout {
    /**
     * Kept from construction so setOrderType can resolve color resources after init has returned.
     */
    private Context mContext;
    public TextView titlesContent;//标题
    public TextView timeContent;//时间
    public TextView containerNo;//柜号
    public TextView tvType;
    public TextView tvOrderStatus;//状态

    public DraftViewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DraftViewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DraftViewItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Passing this as parent with attachToRoot false lets the inflated root get layout
        // parameters from this RelativeLayout, and addView then attaches it exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.item_draftview_layout, this, false);
        addView(view);
        findView(view);
    }

    private void findView(View view) {
        titlesContent = ((TextView) view.findViewById(R.id.titleContent));
        timeContent = ((TextView) view.findViewById(R.id.timeContent));
        containerNo = ((TextView) view.findViewById(R.id.containerNo));
        tvType = ((TextView) view.findViewById(R.id.tvType));
        tvOrderStatus = ((TextView) view.findViewById(R.id.tvOrderStatus));
    }

    /**
     * Only type Constants.Import counts as import; every other value, including 0 or unknown
     * codes, shows as export in blue.
     */
    public void setOrderType(int type) {
        // Label and color come from the same comparison, so an Import value always pairs 进口 with
        // red4.
        tvType.setText(type == Constants.Import ? "进口" : "出口");
        if (type == Constants.Import) {
            tvType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red4));
        } else {
            tvType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue3));
        }
    }
}
