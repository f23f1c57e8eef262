/*
 * Read-only holder for one declaration element row from OrderApi.serchElements.
 */
package cn.evmerix.data.data.bean.order;

import com.google.gson.annotations.SerializedName;

/**
 * 申报要素
 */
public class ElementBean {

    private String tcode;
    /**
     * Pins the JSON key to gName, so renaming the field or its getter does not change what is
     * read.
     */
    @SerializedName("gName")
    private String gName;
    private String gModel5200;

    public String getTcode() {
        return tcode;
    }

    public String getGName() {
        return gName;
    }

    public String getGModel5200() {
        return gModel5200;
    }
}
