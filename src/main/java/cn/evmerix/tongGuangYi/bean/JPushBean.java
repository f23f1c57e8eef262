package cn.evmerix.tongGuangYi.bean;

/**
 * Parsed from the push extra JSON; all fields are strings, so numeric IDs need parsing.
 */
public class JPushBean {
    public String articleId; //文章id
    public String classification; //通知类型，1订单，2账单记录
    public String orderCode; //订单编号
    public String orderId; //订单id
    public String type; //1 订单状态 2 报关 3 入港 4 出港
}
