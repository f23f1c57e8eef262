/*
 * Describes one order file and is the result type of FileUpApi.uploadFile; the same class carries
 * both local entries and server-side entries.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 订单文件：服务器上的文件（uploadTime 不为 0），或本地待上传的文件（path、state）
 */
public class FileNewBean {

    public int id;
    public String name;
    /** 本地路径 */
    public String path;
    /** 0 未上传，1 已上传 */
    public int state;
    public String url;
    public long uploadTime;
    public String maker;
    public String msg;
}
