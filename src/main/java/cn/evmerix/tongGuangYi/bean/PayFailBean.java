package cn.evmerix.tongGuangYi.bean;

/**
 * 支付失败BEAN
 */

public class PayFailBean {
}
