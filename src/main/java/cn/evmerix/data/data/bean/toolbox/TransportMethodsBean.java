/*
 * Holds one transport-mode entry that Gson fills from JSON by the annotated keys, with getters
 * returning each String unchanged. The mode's own code sits beside a declaration statistics code
 * and an inspection code and name, and none of them is derived from another here. Missing keys
 * leave their fields null, and no validation happens in this class.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 运输方式
 */

public class TransportMethodsBean {

    @SerializedName("id")
    private String id;//序号
    @SerializedName("transCode")
    private String transCode;//运输方式代码
    @SerializedName("name")
    private String name;//运输方式名称
    @SerializedName("decCode")
    private String decCode;//报关单统计代码
    @SerializedName("inspectionCode")
    private String inspectionCode;//检验检疫代码
    @SerializedName("inspectionName")
    private String inspectionName;//检验检疫名称
    @SerializedName("maker")
    private String maker;
    @SerializedName("makeTime")
    private String makeTime;


    public String getId() {
        return id;
    }

    public String getTransCode() {
        return transCode;
    }

    public String getName() {
        return name;
    }

    public String getMaker() {
        return maker;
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

    public String getMakeTime() {
        return makeTime;
    }


}
