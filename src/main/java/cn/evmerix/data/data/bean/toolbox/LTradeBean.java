/*
 * Holds one trade-mode entry that Gson parses from JSON, each annotated key filling the String
 * field it names. The record keeps several code systems for the same mode together: its own mode
 * code, a declaration statistics code and name, and an inspection code and name. The getters only
 * return the stored values; nothing is validated or converted, and missing keys stay null.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 贸易方式
 */

public class LTradeBean {

    @SerializedName("id")
    private String id;//序号
    @SerializedName("modeCode")
    private String modeCode;//贸易方式代码
    @SerializedName("name")
    private String name;//贸易方式名称
    @SerializedName("decCode")
    private String decCode;//报关单统计代码
    @SerializedName("decName")
    private String decName;//报关单统计名称
    @SerializedName("inspectionCode")
    private String inspectionCode;//检验检疫代码
    @SerializedName("inspectionName")
    private String inspectionName;//检验检疫名称
    @SerializedName("describe")
    private String describe;//描述
    @SerializedName("maker")
    private String maker;
    @SerializedName("makeTime")
    private String makeTime;

    public String getId() {
        return id;
    }

    public String getModeCode() {
        return modeCode;
    }

    public String getName() {
        return name;
    }

    public String getDecCode() {
        return decCode;
    }

    public String getDecName() {
        return decName;
    }

    public String getInspectionCode() {
        return inspectionCode;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getMaker() {
        return maker;
    }

    public String getMakeTime() {
        return makeTime;
    }
}
