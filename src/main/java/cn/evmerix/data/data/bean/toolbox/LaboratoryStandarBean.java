/*
 * Holds one laboratory standard record parsed from JSON by Gson, with four String fields read back
 * through getters. The implementation date stays an unparsed string, and an absent key leaves its
 * field null.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 实验室标准
 */

public class LaboratoryStandarBean {
    @SerializedName("standardLabel")
    private String standardLabel;//标准编号
    @SerializedName("standardName")
    private String standardName;//标准名称
    @SerializedName("implementationDate")
    private String implementationDate;//实施时间
    @SerializedName("browseName")
    private String browseName;//浏览名称

    public String getStandardLabel() {
        return standardLabel;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getImplementationDate() {
        return implementationDate;
    }

    public String getBrowseName() {
        return browseName;
    }
}
