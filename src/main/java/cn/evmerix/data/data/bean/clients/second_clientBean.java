/*
 * Holds one customer's contact details as returned by the customer detail request in ClientsApi.
 */
package cn.evmerix.data.data.bean.clients;

/**
 * 客户详细信息
 */
public class second_clientBean {

    public String cname;
    public String name;
    public String mobile;
    public String email;
    public String address;
    public String note;
}
