package cn.evmerix.data.data.bean.order;

/**
 * 取消订单的返回（页面不读取其内容）
 */
public class CancelOrderBean {
}
