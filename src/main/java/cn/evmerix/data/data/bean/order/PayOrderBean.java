/*
 * Result of starting a payment: either a page address in url, or the signed parameter set for an
 * in-app payment, plus payOrderId and payId.
 */
package cn.evmerix.data.data.bean.order;

import com.google.gson.annotations.SerializedName;

/**
 * 发起支付的返回：网页支付地址或微信支付参数
 */
public class PayOrderBean {

    public int code;
    public String url;
    public int payOrderId;
    public int payId;

    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
