/*
 * Displays one line of a customs-status timeline: a record text and its time, shown in views that
 * ButterKnife binds from item_query_custom.
 */
package cn.evmerix.tongGuangYi.view.itemQueryCustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

/**
 * 报关状态时间轴的一行：状态和时间
 */
public class ItemQueryCustomView extends RelativeLayout {
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.tvTime)
    TextView tvTime;

    public ItemQueryCustomView(Context context) {
        super(context);
        init(context);
    }

    public ItemQueryCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemQueryCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with this layout as the parent and binds tvRecord and tvTime. All three
        // constructors go through here, so the setters work for rows built in code and rows
        // inflated from XML alike.
        View view = LayoutInflater.from(context).inflate(R.layout.item_query_custom, this);
        ButterKnife.bind(this, view);
    }

    public void setRecord(String record) {
        tvRecord.setText(record);
    }

    public void setTime(String time) {
        tvTime.setText(time);
    }
}
