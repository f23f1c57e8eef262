package cn.evmerix.tongGuangYi.event;

/**
 * 文件上传的事件
 */

public class FileUploadCountEvent {
    /** 上传成功的文件数量 */
    public int fileUploadCount;
    /** 文件类型 1 报关单 2 商检单 3 装箱单 4 报关品名归类表 */
    public int type;
}
