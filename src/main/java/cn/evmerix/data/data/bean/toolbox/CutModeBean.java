/*
 * Maps one transaction-mode entry from JSON through Gson onto six String fields and exposes them
 * read-only through getters; an absent key leaves its field null.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 成交方式
 */
public class CutModeBean {

    /**
     * The id arrives and stays a String; no numeric conversion happens in this class.
     */
    @SerializedName("id")
    private String id;//序号
    @SerializedName("modeCode")
    private String modeCode;//成交方式代码
    @SerializedName("name")
    private String name;//成交方式名称
    @SerializedName("describe")
    private String describe;//描述
    @SerializedName("maker")
    private String maker;//录入人
    @SerializedName("makeTime")
    private String makeTime;//录入日期

    public String getId() {
        return id;
    }

    public String getModeCode() {
        return modeCode;
    }

    public String getName() {
        return name;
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
