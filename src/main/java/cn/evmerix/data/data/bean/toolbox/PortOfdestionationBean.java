/*
 * Holds one destination port as Gson fills it from JSON, each annotated key mapping onto a String
 * field, with getters that return the values unchanged. countryCode is stored as plain text and is
 * not resolved to any country record here. Absent keys leave their fields null.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 目的港
 */

public class PortOfdestionationBean {
    @SerializedName("id")
    private String id;//序号
    @SerializedName("code")
    private String code;//目的港代码
    @SerializedName("name")
    private String name;//目的港名称
    @SerializedName("englishName")
    private String englishName;//英文名称
    @SerializedName("course")
    private String course;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("decCode")
    private String decCode;
    @SerializedName("maker")
    private String maker;
    @SerializedName("makeTime")
    private String makeTime;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getCourse() {
        return course;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDecCode() {
        return decCode;
    }

    public String getMaker() {
        return maker;
    }

    public String getMakeTime() {
        return makeTime;
    }
}
