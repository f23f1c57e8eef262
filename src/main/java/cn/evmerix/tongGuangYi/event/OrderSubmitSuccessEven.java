/*
 * Field-less marker class whose type alone signals a submitted order.
 */
package cn.evmerix.tongGuangYi.event;

public class OrderSubmitSuccessEven {
}
