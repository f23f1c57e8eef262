package cn.evmerix.data.data.provider.order;

/**
 * 订单类型
 */
public enum OrderType {
    /**
     * 拖车
     */
    TUOCHE,

    /**
     * 报关
     */
    BAOGUAN,

    /**
     * 退税
     */
    TUISHUI
}
