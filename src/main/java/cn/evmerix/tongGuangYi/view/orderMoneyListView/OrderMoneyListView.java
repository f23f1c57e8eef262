/*
 * Compound view for one price row of an order, showing a label, an amount and a payment status.
 * Every constructor path ends in the three-argument one, which stores the context and calls init.
 * init inflates item_order_money_list, adds it and binds the three TextViews through ButterKnife.
 * setMoneyTitle and setMoney only write text. setPayStatus maps a status code to a status label
 * and gives the status and the amount the same color.
 */
package cn.evmerix.tongGuangYi.view.orderMoneyListView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

/**
 * @desc 订单中价格列表
 */

public class OrderMoneyListView extends RelativeLayout {
    /**
     * Status codes accepted by setPayStatus; any other value leaves the status text and both
     * colors as they were.
     */
    public static final int UN_PAY = 0;//待支付
    public static final int PAYING = 4;//正在支付
    public static final int HAVE_PAY = 6;//已支付
    /**
     * Kept so setPayStatus can resolve color resources through ContextCompat.
     */
    private Context mContext;
    @BindView(R.id.moneyTypeView)
    TextView mMoneyTypeView;
    @BindView(R.id.moneyView)
    TextView mMoneyView;
    @BindView(R.id.status)
    TextView mStatus;

    public OrderMoneyListView(Context context) {
        this(context, null);
    }

    public OrderMoneyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs exactly once per instance.
     */
    public OrderMoneyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot false, inflate returns the layout root without attaching it; it is
        // then added by hand and serves as the view that ButterKnife searches for the bound ids.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_money_list, this, false);
        addView(inflate);
        ButterKnife.bind(this, inflate);
    }

    public void setMoneyTitle(String title) {
        mMoneyTypeView.setText(title);
    }

    public void setMoney(String money) {
        mMoneyView.setText(money);
    }

    public void setPayStatus(int status) {
        // Each case colors status and amount alike, e.g. UN_PAY (0) turns both red1 and HAVE_PAY
        // (6) turns both black5; a code such as 1 matches no case and keeps whatever an earlier
        // call set.
        switch (status) {
            case UN_PAY:
                mStatus.setText("待支付");
                mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
                mMoneyView.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
                break;
            case PAYING:
                mStatus.setText("正在支付");
                mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue1));
                mMoneyView.setTextColor(ContextCompat.getColor(mContext, R.color.blue1));
                break;
            case HAVE_PAY:
                mStatus.setText("已支付");
                mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black5));
                mMoneyView.setTextColor(ContextCompat.getColor(mContext, R.color.black5));
                break;
        }

    }
}
