/*
 * Field-less marker class whose type alone identifies an order tab change.
 */
package cn.evmerix.tongGuangYi.event;

public class ChangeOrderTabEven {
}
