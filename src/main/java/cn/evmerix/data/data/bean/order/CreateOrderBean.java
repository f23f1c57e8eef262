/*
 * Carries the single order id that OrderApi's create, save and submit calls return; it can be read
 * and overwritten.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 创建/保存/提交订单的返回
 */
public class CreateOrderBean {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
