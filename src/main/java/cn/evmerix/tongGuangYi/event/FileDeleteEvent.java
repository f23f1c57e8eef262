package cn.evmerix.tongGuangYi.event;

/**
 * 删除文件的事件
 */

public class FileDeleteEvent {
    /** 删除文件的下标 */
    public int position;
}
