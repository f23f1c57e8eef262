package cn.evmerix.tongGuangYi.bean;

/**
 * Plain data holder for one container number row.
 */
public class CabinetNumberBean {

    public int customsDeclarationId; //主报关单ID
    public String id; //柜号ID
    public int mainInformationId; //舱单信息ID
    public String no; //柜号
    public int selfWeight; //自重
    public String standard; //标准
}
