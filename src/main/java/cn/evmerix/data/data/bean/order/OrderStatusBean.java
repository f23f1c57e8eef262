/*
 * Holds one status text and its date text from OrderApi.searchStatus.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 报关单状态记录
 */
public class OrderStatusBean {

    private String status;
    private String date;

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
