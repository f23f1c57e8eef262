/*
 * Carries a single integer dock id in a public mutable field.
 */
package cn.evmerix.tongGuangYi.bean;

public class DockIdBean {
    public int dockId;
}
