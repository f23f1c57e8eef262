/*
 * Represents one destination country parsed by Gson from JSON: each annotated key fills its String
 * field, and the getters return those values unchanged. The record carries several codes for the
 * same country side by side (id, countryId, code and inspectionCode), and none of them is checked
 * against or derived from another here. A missing key leaves its field null.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 目的国
 */

public class DestinationCountryBean {
    @SerializedName("id")
    private String id;//ID
    @SerializedName("countryId")
    private String countryId;//国家编码
    @SerializedName("code")
    private String code;
    @SerializedName("inspectionCode")
    private String inspectionCode;
    @SerializedName("name")
    private String name;
    @SerializedName("englishName")
    private String englishName;
    @SerializedName("attribute")
    private String attribute;//性质
    @SerializedName("maker")
    private String maker;
    @SerializedName("makeDate")
    private String makeDate;

    public String getId() {
        return id;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCode() {
        return code;
    }

    public String getInspectionCode() {
        return inspectionCode;
    }

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getMaker() {
        return maker;
    }

    public String getMakeDate() {
        return makeDate;
    }
}
