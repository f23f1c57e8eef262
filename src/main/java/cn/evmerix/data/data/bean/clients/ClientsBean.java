/*
 * Plain data holder for one client record, with public fields and no behaviour.
 */
package cn.evmerix.data.data.bean.clients;

/**
 * 客户：customerType 0 个人，1 企业；createTime 为秒
 */
public class ClientsBean {

    public int id;
    public int customerType;
    public String name;
    public long createTime;
    public String brokerage;
    public String sum;
}
