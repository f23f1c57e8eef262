/*
 * Plain data holder for one client order, with public fields.
 */
package cn.evmerix.data.data.bean.clients;

/**
 * 客户的一个订单：finalTime 为秒
 */
public class ClientDetailBean {

    public int importExportType;
    public String bLNo;
    public long finalTime;
    public String brokerage;
}
