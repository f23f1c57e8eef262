package cn.evmerix.data.data.bean.user;

/**
 * 关于我们：content 为文字或 HTML
 */
public class AboutBean {

    /**
     * May hold HTML, so render it as HTML when it contains tags.
     */
    public String content;
}
