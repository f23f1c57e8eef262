/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package cn.evmerix.tongGuangYi.bean;

public class OrderSubmitSuccessEven {
}
