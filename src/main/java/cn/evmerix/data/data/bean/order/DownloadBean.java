/*
 * Holds the download address that OrderApi.getDownloadFile returns for an order file.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 文件下载地址
 */
public class DownloadBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
