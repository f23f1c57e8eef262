/*
 * Pairs a label with a value; getOrderType returns a list of these for choosing the search field.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 订单搜索可选的字段
 */
public class OrderTypeBean {

    public String name;
    public String value;
}
