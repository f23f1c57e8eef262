/*
 * Read-only holder for one order file entry from OrderApi.getDownloadFileList: id, numeric type
 * and name.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 订单文件（旧流程）
 */
public class FileBean {

    private int id;
    private int type;
    private String name;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
