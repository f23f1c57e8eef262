/*
 * Read-only holder for one home banner; the JSON converter fills both private fields and callers
 * only read them through the two getters.
 */
package cn.evmerix.data.data.bean.home;

/**
 * 首页轮播图：path 图片地址，url 点击打开的链接（可为空）
 */
public class BannerMsgBean {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
