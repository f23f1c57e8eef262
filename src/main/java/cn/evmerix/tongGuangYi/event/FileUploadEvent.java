package cn.evmerix.tongGuangYi.event;

/**
 * 文件上传过程中的事件
 */

public class FileUploadEvent {
    /** 上传文件的地址 */
    public String url;
    /** 上传文件所需要的时间 */
    public long uploadTime;
    /** 上传文件是否上传成功 */
    public boolean isUploadFinish;
}
