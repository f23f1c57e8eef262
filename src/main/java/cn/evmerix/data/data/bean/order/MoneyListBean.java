/*
 * Read-only holder for one fee line from OrderApi.getMoneyList or getSubmitMoneyList.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 订单费用：paymentStatus 0 待支付，4 正在支付，6 已支付
 */
public class MoneyListBean {

    private String name;
    /**
     * Stored as a float, which cannot hold most decimal amounts exactly, so round it when
     * formatting for display.
     */
    private float receivableValue;
    private int paymentStatus;

    public String getName() {
        return name;
    }

    public float getReceivableValue() {
        return receivableValue;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }
}
