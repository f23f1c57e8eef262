/*
 * Holds one guide image path from HomeApi's guide list, read-only.
 */
package cn.evmerix.data.data.bean.home;

/**
 * 新手引导图片
 */
public class GuideBean {

    private String path;

    public String getPath() {
        return path;
    }
}
