package cn.evmerix.tongGuangYi.view.orderListItem;

import cn.evmerix.view.combinedView.BaseView;

/**
 * Contract for one order row in a list: type, date, status, number, containers, cost, two
 * label/value pairs, and click callbacks.
 */
public interface ItemListOrderImpl extends BaseView {

    /**
     * 设置订单类型
     * @param type 进口：1,出口：其他
     */
    void setOrderType(int type);

    /**
     * 设置订单日期
     * @param date
     */
    void setOrderDate(String date);

    /**
     * 设置订单状态
     * @param state 10:查验，11：待支付，13：待评价，100：完成， -1：订单关闭
     */
    void setOrderStatus(int state);

    /**
     * 设置订单号
     * @param orderNumber
     */
    void setOrderNumber(String orderNumber);

    /**
     * 设置货柜集合
     * @param cabins
     */
    void setCabins(String[] cabins);

    /**
     * 设置费用
     * @param ordersCost
     */
    void setOrdersCostView(String ordersCost);

    /**
     * 设置状态（标签类型）
     * @param status1
     */
    void setStatus1(String status1);
    /**
     * Unlike setStatus1, an implementation may need to make the second label visible before
     * showing it.
     */
    void setStatus2(String status2);

    /**
     * 设置状态值（标签值类型）
     * @param statusValue
     */
    void setStatusValue1(String statusValue);
    void setStatusValue2(String statusValue);

    /**
     * Receives clicks on the whole row, with the row view passed back.
     */
    void setListener(Listener listener);

    /**
     * Receives clicks on the pay button only.
     */
    void setPayListener(OnPayListener onPayListener);

    interface Listener {
        void onCLick(ItemListOrderView itemListOrderView);
    }

    interface OnPayListener {
        void onPayListener();
    }
}
