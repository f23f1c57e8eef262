/*
 * Public-field holder for one dock from OrderApi.getDockList. Its toString prints all four fields
 * in a fixed order, with the text fields in single quotes.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 码头
 */
public class DockBean {

    public int dockId;
    public String code;
    public String name;
    public String additionalName;

    @Override
    public String toString() {
        return "DockBean{" +
                "dockId=" + dockId +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", additionalName='" + additionalName + '\'' +
                '}';
    }
}
