/*
 * Carries a single file url as a public field for a share request.
 */
package cn.evmerix.tongGuangYi.event;

/**
 * 文件分享的事件
 */

public class FileSharedEvent {
    public String url;
}
