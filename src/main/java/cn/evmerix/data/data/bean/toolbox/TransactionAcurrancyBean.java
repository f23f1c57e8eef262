/*
 * Represents one settlement currency as Gson parses it from JSON, filling eleven String fields by
 * their annotated keys and returning them through getters. The rate to RMB and the rate to dollars
 * are both kept as received text; no conversion between them is computed, so this class does not
 * keep them in step with each other.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 成交货币
 */

public class TransactionAcurrancyBean {


    @SerializedName("id")
    private String id;//序号
    @SerializedName("abbreviation")
    private String abbreviation;//缩写
    @SerializedName("code")
    private String code;//成交货币代码
    @SerializedName("name")
    private String name;//成交货币名称
    @SerializedName("englishName")
    private String englishName;//英文名称
    @SerializedName("rateToRMB")
    private String rateToRMB;//汇率
    @SerializedName("rateToDollars")
    private String rateToDollars;//汇率
    @SerializedName("inspectionCode")
    private String inspectionCode;//检验检疫代码
    @SerializedName("maker")
    private String maker;
    /**
     * oldCode sits beside code with no link between them in this class; each getter returns its
     * own value.
     */
    @SerializedName("oldCode")
    private String oldCode;
    @SerializedName("makeTime")
    private String makeTime;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getOldCode() {
        return oldCode;
    }

    public String getInspectionCode() {
        return inspectionCode;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getRateToRMB() {
        return rateToRMB;
    }

    public String getRateToDollars() {
        return rateToDollars;
    }

    public String getMaker() {
        return maker;
    }

    public String getMakeTime() {
        return makeTime;
    }
}
