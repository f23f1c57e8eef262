/*
 * Carries one integer order id, which stays zero unless the sender sets it.
 */
package cn.evmerix.tongGuangYi.event;

public class OrderIdeEvent {
    public int orderId;
}
