/*
 * Field-less marker class whose type alone signals a successful payment.
 */
package cn.evmerix.tongGuangYi.event;

public class PaySuccessEven {
}
