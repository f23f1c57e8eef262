package cn.evmerix.data.data.bean.order;

/**
 * 订单支付状态：0 未支付/失败，1 已支付，2 支付中
 */
public class CheckOrderPayBean {

    /**
     * This is the payment state inside the body. It is separate from the response status code in
     * IApiResponse.
     */
    public int code;
}
