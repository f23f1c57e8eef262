/*
 * Renders one order as a row in an order list. Each of the three constructors inflates the row
 * layout into this LinearLayout and binds its child views. After that, a caller fills the row
 * through the ItemListOrderImpl setters, each writing into bound views. Numeric type and status
 * codes become Chinese labels here, and the container list is shortened to a summary. Taps on the
 * row body and on the pay button reach onClick, which forwards them to whichever listener has been
 * set.
 */
package cn.evmerix.tongGuangYi.view.orderListItem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;

public class ItemListOrderView extends LinearLayout implements ItemListOrderImpl {

    @BindView(R.id.typeView)
    TextView typeView;
    @BindView(R.id.dateView)
    TextView dateView;
    @BindView(R.id.orderStatusView)
    TextView orderStatusView;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.carryNumberView)
    TextView carryNumberView;
    @BindView(R.id.cabinetView)
    TextView cabinetView;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.lableView1)
    TextView lableView1;
    @BindView(R.id.lableView2)
    TextView lableView2;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.labelValue1)
    TextView mLabelValue1;
    @BindView(R.id.labelValue2)
    TextView mLabelValue2;
    @BindView(R.id.pay)
    TextView mPay;
    @BindView(R.id.ordersCostView)
    TextView mOrdersCostView;

    /**
     * Used by setOrderType to resolve colours; assigned in init, which every constructor runs
     * before any setter can be called.
     */
    private Context mContext;
    private Listener mListener;
    private OnPayListener mOnPayListener;

    public ItemListOrderView(Context context) {
        super(context, null);
        init(context);
    }

    public ItemListOrderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public ItemListOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root adds the layout's views as children of this row, and
     * ButterKnife.bind must follow so the annotated fields and click handlers point at those
     * children.
     */
    private void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_order_in_list, this);
        ButterKnife.bind(this, v);
        mContext = context;
    }

    @Override
    public void setOrderType(int type) {
        // Only type Constants.Import is import; every other value, including 0 and negatives,
        // shows as export with the blue background.
        typeView.setText(type == Constants.Import ? "进口" : "出口");
        if (type == Constants.Import) {
            typeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red4));
        } else {
            typeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue3));
        }
    }

    @Override
    public void setOrderDate(String date) {
        dateView.setText(date);
    }

    @Override
    public void setOrderStatus(int status) {
        // Maps the code by ranges and exact values: 0 is not submitted, 1–2 pending, 3–9 in
        // progress, and 10, 11, 13, 100 and -1 are matched exactly; any other code, such as 12,
        // shows the unknown-status label.
        if (status == 0) {
            orderStatusView.setText("未提交");
        } else if (status > 0 && status < 3) {
            orderStatusView.setText("待处理");
        } else if (status > 2 && status < 10) {
            orderStatusView.setText("进行中");
        } else if (status == 10) {
            orderStatusView.setText("查验");
        } else if (status == 11) {
            orderStatusView.setText("待支付");
        } else if (status == 13) {
            orderStatusView.setText("待评价");
        } else if (status == 100) {
            orderStatusView.setText("完成");
        } else if (status == -1) {
            orderStatusView.setText("订单关闭");
        } else {
            orderStatusView.setText("未知状态");
        }
    }

    /**
     * Returns the displayed label, not the numeric code, so after setOrderStatus(11) it yields
     * 待支付.
     */
    public String getOrderStatus() {
        return orderStatusView.getText().toString().trim();
    }

    @Override
    public void setOrderNumber(String orderNumber) {
        carryNumberView.setText(orderNumber);
    }

    @Override
    public void setCabins(String[] cabins) {
        String containerNo;
        // Summarises as first number plus count: {"A","B","C"} becomes "A等3个", a single entry
        // shows as is, an empty array clears the text, and a null array throws
        // NullPointerException on length.
        if (cabins.length > 1) {
            containerNo = cabins[0] + "等" + cabins.length + "个";
        } else if (cabins.length == 1) {
            containerNo = cabins[0];
        } else {
            containerNo = "";
        }
        cabinetView.setText(containerNo);
    }

    public void setCabinsEmpty(String text) {
        cabinetView.setText(text);
    }

    @Override
    public void setStatus1(String status1) {
        lableView1.setText(status1);
    }

    @Override
    public void setStatus2(String status2) {
        // Makes the second label visible each time it is written, so a row that receives a value
        // shows it; setStatusValue2 does the same for its value view.
        lableView2.setVisibility(VISIBLE);
        lableView2.setText(status2);
    }

    @Override
    public void setStatusValue1(String statusValue) {
        mLabelValue1.setText(statusValue);
    }

    @Override
    public void setStatusValue2(String statusValue) {
        mLabelValue2.setVisibility(VISIBLE);
        mLabelValue2.setText(statusValue);
    }

    @Override
    public void setOrdersCostView(String ordersCost) {
        mOrdersCostView.setText(ordersCost);
    }

    @Override
    public void setViewTag(Object data) {
    }

    @Override
    public Object getViewTag() {
        return null;
    }

    @Override
    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void setPayListener(OnPayListener onPayListener) {
        // A null argument is ignored and keeps any earlier pay listener, whereas setListener
        // accepts null and so can clear the row listener.
        if (onPayListener != null) {
            mOnPayListener = onPayListener;
        }
    }

    @OnClick({R.id.container, R.id.pay})
    public void onClick(View view) {
        // Both bound views share this handler, so the id picks the callback; a tap with no
        // listener set does nothing.
        switch (view.getId()) {
            case R.id.container:
                if (mListener != null) {
                    mListener.onCLick(this);
                }
                break;
            case R.id.pay:
                if (mOnPayListener != null) {
                    mOnPayListener.onPayListener();
                }
                break;
        }
    }
}
