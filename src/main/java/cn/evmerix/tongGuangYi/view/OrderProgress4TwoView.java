/*
 * Shows a two-step order progress bar made of two check boxes joined by one line view. The layout
 * is inflated into this RelativeLayout during construction, before any bound field is used.
 * setProgress clears every indicator, then checks the steps that the given Status reaches and
 * colours the line.
 */
package cn.evmerix.tongGuangYi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class OrderProgress4TwoView extends RelativeLayout {
    @BindView(R.id.status_1)
    CheckBox mStatus1;
    @BindView(R.id.line_1)
    View mLine1;
    @BindView(R.id.status_2)
    CheckBox mStatus2;
    private Context mContext;

    public enum Status {
        PROGRESS_0,
        PROGRESS_50,
        PROGRESS_100
    }

    public OrderProgress4TwoView(Context context) {
        this(context, null);
    }

    public OrderProgress4TwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgress4TwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the returned view is this layout itself, and the bind call
        // finds the ids among its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_progress_2, this, true);
        ButterKnife.bind(view, this);
    }

    public void setProgress(Status status) {
        // Resetting first means a backward move, such as PROGRESS_100 then PROGRESS_0, leaves no
        // step checked and the line back in the divider colour.
        mStatus1.setChecked(false);
        mStatus2.setChecked(false);
        mLine1.setBackgroundColor(getResources().getColor(R.color.divide_line));

        switch (status) {
            case PROGRESS_0:
                break;
            case PROGRESS_50:
                mStatus1.setChecked(true);
                mLine1.setBackgroundColor(getResources().getColor(R.color.blue1));
                break;
            case PROGRESS_100:
                mStatus1.setChecked(true);
                mStatus2.setChecked(true);
                mLine1.setBackgroundColor(getResources().getColor(R.color.blue1));
                break;
        }
    }
}
