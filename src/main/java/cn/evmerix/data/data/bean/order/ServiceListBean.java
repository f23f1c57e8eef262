/*
 * Read-only holder for one service provider returned by OrderApi.serviceList for a wharf: id,
 * name, address and company name.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 服务商
 */
public class ServiceListBean {

    private int id;
    private String name;
    private String address;
    private String coName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCoName() {
        return coName;
    }
}
