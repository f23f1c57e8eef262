/*
 * Public-field holder for one order message from OrderApi.getList, tied to its order by orderId
 * and orderCode.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 订单消息
 */
public class orderMessageBean {

    public long createdTime;
    public String title;
    public String content;
    public String orderCode;
    public int orderId;
}
