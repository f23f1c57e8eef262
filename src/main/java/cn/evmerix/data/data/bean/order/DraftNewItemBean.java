package cn.evmerix.data.data.bean.order;

/**
 * 暂存订单的内容（下单页面用它回填）
 */
public class DraftNewItemBean {

    public int id;
    public int importExportType;
    public String bLNo;
    public String containers;
    public String declareCustomsId;
    public String declareCustomsCode;
    public String declareCustoms;
    public String providerAliasId;
    public String providerAlias;
    public String portOfExportId;
    public String portOfExportCode;
    public String portOfExport;
    public String shippingDockId;
    public String shippingDockCode;
    public String shippingDock;
    public String customerNote;
}
