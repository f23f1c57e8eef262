/*
 * Read-only holder for a stored draft's dock, wharf and provider choice. wharfId arrives as text
 * while providerAliasId is an int, so compare each with values of the matching type.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 暂存订单（旧下单流程）
 */
public class DraftItemBean {

    private String shippingDock;
    private String wharfId;
    private String providerAlias;
    private int providerAliasId;

    public String getShippingDock() {
        return shippingDock;
    }

    public String getWharfId() {
        return wharfId;
    }

    public String getProviderAlias() {
        return providerAlias;
    }

    public int getProviderAliasId() {
        return providerAliasId;
    }
}
