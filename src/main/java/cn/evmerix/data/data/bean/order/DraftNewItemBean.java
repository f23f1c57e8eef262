/*
 * Public-field holder for a draft order's full contents, returned by OrderApi.getDraftDetailed.
 * Every id arrives as a string. Declaring customs, export port and shipping dock each come as an
 * id, code and name; the provider has only an id and a name.
 */
package cn.evmerix.data.data.bean.order;

import java.util.Map;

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
    /** 各类文件已上传的个数，键同 DeclarationDetailBean.FileNumberBean */
    public Map<String, Integer> fileNumber;
}
