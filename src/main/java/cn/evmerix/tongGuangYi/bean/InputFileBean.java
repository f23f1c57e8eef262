package cn.evmerix.tongGuangYi.bean;

/**
 * One attachment entry; type uses the codes listed below.
 */
public class InputFileBean {
    // 附件的地址
    public String url;
    // 文件上传是否成功
    public boolean isSuccess;
    // 附件的类型 1 报关单 2 商检单 3 装箱单 4 报关品名归类表
    public int type;
}
