/*
 * Represents one packaging type as Gson reads it from JSON, filling ten String fields by their
 * annotated keys. The getters return the stored values unchanged. The entry pairs a wrap code and
 * name with separate declaration and inspection code-name pairs, and none of these is checked
 * against the others here.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 包装种类
 */

public class PackagingSpeciesBean {

    @SerializedName("id")
    private String id;//序号
    @SerializedName("inspectionCode")
    private String inspectionCode;
    @SerializedName("inspectionName")
    private String inspectionName;
    @SerializedName("makeDate")
    private String makeDate;
    @SerializedName("wrapCode")
    private String wrapCode;//包装代码
    @SerializedName("wrapName")
    private String wrapName;//包装名称
    @SerializedName("unitPacWeight")
    private String unitPacWeight;//基本计量单位
    @SerializedName("decCode")
    private String decCode;//申报单位代码
    @SerializedName("decName")
    private String decName;
    @SerializedName("maker")
    private String maker;

    /**
     * The getters follow a different order from the fields; this has no effect on the Gson
     * mapping, which goes by each annotated key.
     */
    public String getId() {
        return id;
    }

    public String getWrapName() {
        return wrapName;
    }

    public String getUnitPacWeight() {
        return unitPacWeight;
    }

    public String getWrapCode() {
        return wrapCode;
    }

    public String getMaker() {
        return maker;
    }

    public String getDecName() {
        return decName;
    }

    public String getDecCode() {
        return decCode;
    }

    public String getInspectionCode() {
        return inspectionCode;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public String getMakeDate() {
        return makeDate;
    }
}
