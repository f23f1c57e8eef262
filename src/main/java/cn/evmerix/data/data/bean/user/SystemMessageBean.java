/*
 * Read-only holder for one system message: id, title and time, readable only through getters.
 */
package cn.evmerix.data.data.bean.user;

/**
 * 系统消息；time 为毫秒
 */
public class SystemMessageBean {

    private int id;
    private String title;
    private long time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }
}
