/*
 * Read-only holder for one domestic port entry with code, name and eName, each bound to its JSON
 * key by annotation.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 国内口岸（关区）
 */
public class DomesticCustomsBean {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * The getter for this field is getEName, so keep the annotation, the field and the getter in
     * step when renaming any of them.
     */
    @SerializedName("eName")
    private String eName;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getEName() {
        return eName;
    }
}
