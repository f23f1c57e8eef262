/*
 * Field-less marker class whose type alone signals a successful logout.
 */
package cn.evmerix.tongGuangYi.event;

public class LogoutSuccessEvent {
}
