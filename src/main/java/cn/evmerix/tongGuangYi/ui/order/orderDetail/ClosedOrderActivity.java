/*
 * Shows a closed-order screen: it inflates the layout and binds a text view and an order-message
 * item, but puts no data into them, so they show only what the layout defines.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.orderMessageView.ItemOrderMessageView;

/**
 * @description 订单已关闭界面
 */
public class ClosedOrderActivity extends BaseHeadActivity {

    @BindView(R.id.contentView)
    TextView contentView;
    @BindView(R.id.orderMessageItem)
    ItemOrderMessageView orderMessageItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_closed);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }
}
