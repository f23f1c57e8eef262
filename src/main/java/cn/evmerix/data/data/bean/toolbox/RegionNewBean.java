/*
 * Read-only holder for one administrative region, with each field bound to its JSON key.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 行政区划
 */
public class RegionNewBean {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * Points at the parent region's code, so a region tree is built by matching each parentCode
     * against another entry's code.
     */
    @SerializedName("parentCode")
    private String parentCode;
    @SerializedName("shortName")
    private String shortName;
    /**
     * Taken as the server sends it; nothing here builds it from the parent chain.
     */
    @SerializedName("mergerName")
    private String mergerName;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMergerName() {
        return mergerName;
    }
}
