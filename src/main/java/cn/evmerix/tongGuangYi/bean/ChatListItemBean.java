/*
 * Holds one chat list entry's user icon address as a public string.
 */
package cn.evmerix.tongGuangYi.bean;

public class ChatListItemBean {

    /** 用户图标 */
    public String picUrl;
}
