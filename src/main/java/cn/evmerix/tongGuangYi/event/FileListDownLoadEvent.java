/*
 * Carries a single file url as a public field for a download request.
 */
package cn.evmerix.tongGuangYi.event;

/**
 * 文件下载的事件
 */

public class FileListDownLoadEvent {
    public String url;
}
