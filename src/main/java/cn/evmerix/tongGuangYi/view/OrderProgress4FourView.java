/*
 * Shows four order steps as checkboxes joined by three lines. setProgress first resets every step
 * to unchecked and every line to divide_line. It then checks the first zero to four steps and
 * colours the lines between them blue1. setOrangeStatus marks all four steps done and also gives
 * the fourth step an orange icon and text colour. The fields are bound by ButterKnife during
 * construction.
 */
package cn.evmerix.tongGuangYi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class OrderProgress4FourView extends RelativeLayout {

    @BindView(R.id.status_1)
    CheckBox mStatus1;
    @BindView(R.id.line_1)
    View mLine1;
    @BindView(R.id.status_2)
    CheckBox mStatus2;
    @BindView(R.id.line_2)
    View mLine2;
    @BindView(R.id.status_3)
    CheckBox mStatus3;
    @BindView(R.id.line_3)
    View mLine3;
    @BindView(R.id.status_4)
    CheckBox mStatus4;
    
    private Context mContext;

    public OrderProgress4FourView(Context context) {
        this(context, null);
    }

    public OrderProgress4FourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgress4FourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the bind call below binds
        // the fields of this against its own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_progress_4, this, true);
        ButterKnife.bind(view, this);
    }

    public void setProgress(Status status) {
        mStatus1.setChecked(false);
        mStatus2.setChecked(false);
        mStatus3.setChecked(false);
        mStatus4.setChecked(false);
        mLine1.setBackgroundColor(getResources().getColor(R.color.divide_line));
        mLine2.setBackgroundColor(getResources().getColor(R.color.divide_line));
        mLine3.setBackgroundColor(getResources().getColor(R.color.divide_line));
        switch (status) {
            case PROGRESS_0:
                break;
            case PROGRESS_25:
                mStatus1.setChecked(true);
                mLine1.setBackgroundColor(getResources().getColor(R.color.blue1));
                break;
            case PROGRESS_50:
                mStatus1.setChecked(true);
                mStatus2.setChecked(true);
                mLine1.setBackgroundColor(getResources().getColor(R.color.blue1));
                mLine2.setBackgroundColor(getResources().getColor(R.color.blue1));
                break;
            case PROGRESS_75:
                mStatus1.setChecked(true);
                mStatus2.setChecked(true);
                mStatus3.setChecked(true);
                mLine1.setBackgroundColor(getResources().getColor(R.color.blue1));
                mLine2.setBackgroundColor(getResources().getColor(R.color.blue1));
                mLine3.setBackgroundColor(getResources().getColor(R.color.blue1));
                break;
            // With only three lines, PROGRESS_100 colours the same lines as PROGRESS_75 and
            // differs only by checking step 4.
            case PROGRESS_100:
                mStatus1.setChecked(true);
                mStatus2.setChecked(true);
                mStatus3.setChecked(true);
                mStatus4.setChecked(true);
                mLine1.setBackgroundColor(getResources().getColor(R.color.blue1));
                mLine2.setBackgroundColor(getResources().getColor(R.color.blue1));
                mLine3.setBackgroundColor(getResources().getColor(R.color.blue1));
                break;
        }
    }

    /**
     * Does not reset anything first. setProgress never restores mStatus4's drawable or text
     * colour, so the orange look stays after later setProgress calls.
     */
    public void setOrangeStatus() {
        mStatus1.setChecked(true);
        mStatus2.setChecked(true);
        mStatus3.setChecked(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_release_orange);
        // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mStatus4.setCompoundDrawables(null, drawable, null, null);
        mStatus4.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        mStatus4.setChecked(true);
        mLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue1));
        mLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue1));
        mLine3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue1));
    }

    public void setStatus4Text(String text) {
        mStatus4.setText(text);
    }


    /**
     * Each value stands for the number of completed steps, from PROGRESS_0 with none to
     * PROGRESS_100 with all four.
     */
    public enum Status {
        PROGRESS_0,
        PROGRESS_25,
        PROGRESS_50,
        PROGRESS_75,
        PROGRESS_100,
    }

}
