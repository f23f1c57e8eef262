/*
 * Shows an order's detail header. Every constructor inflates the detail layout into this
 * RelativeLayout and binds four text views. Callers then fill those views through the
 * ItemOrderMessageImpl setters, each writing straight to one view. The exception is
 * setCarbinNumber, which lists the container numbers one per line.
 */
package cn.evmerix.tongGuangYi.view.orderMessageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

import java.util.List;

public class ItemOrderMessageView extends RelativeLayout implements ItemOrderMessageImpl {

    @BindView(R.id.orderNumberView)
    TextView orderNumberView;
    @BindView(R.id.creatTimeView)
    TextView creatTimeView;
    @BindView(R.id.carryNumberView)
    TextView carryNumberView;
    @BindView(R.id.carbinNumberView)
    TextView carbinNumberView;

    private Context mContext;

    public ItemOrderMessageView(Context context) {
        super(context, null);
        init(context);
    }

    public ItemOrderMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public ItemOrderMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Binding must follow inflation, since the fields refer to views the inflate call has just
     * added as children.
     */
    private void init(Context context) {
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.item_order_detail_message, this);
        ButterKnife.bind(this, v);
    }

    @Override
    public void setOrderNumber(String orderNumber) {
        orderNumberView.setText(orderNumber);
    }

    @Override
    public void setCreatTime(String creatTime) {
        creatTimeView.setText(creatTime);
    }

    @Override
    public void setCarryNumber(String carryNumber) {
        carryNumberView.setText(carryNumber);
    }

    @Override
    public void setCarbinNumber(List<String> carbinNumber) {
        // The first entry replaces any earlier text and later ones are appended after a newline,
        // so ["A", "B"] shows A and B on two lines; an empty list leaves the previous text
        // untouched, and a null entry is shown as the word null.
        if (carbinNumber.size() > 0) {
            for (int i = 0; i < carbinNumber.size(); i++) {
                String number = carbinNumber.get(i);
                if (i == 0) {
                    carbinNumberView.setText(String.format("%s", number));
                } else {
                    carbinNumberView.append(String.format("\n%s", number));
                }
            }
        }
    }

    @Override
    public void setViewTag(Object data) {
    }

    @Override
    public Object getViewTag() {
        return null;
    }
}
