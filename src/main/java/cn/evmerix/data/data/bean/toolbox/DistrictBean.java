/*
 * Holds one domestic district record that Gson fills from JSON by the annotated keys; the six
 * String fields are only read back through getters, and any key absent from the JSON leaves its
 * field null.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 国内地区
 */
public class DistrictBean {
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;//代码
    @SerializedName("name")
    private String name;//名称
    @SerializedName("attribute")
    private String attribute;//属性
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

    public String getAttribute() {
        return attribute;
    }

    public String getMaker() {
        return maker;
    }

    public String getMakeTime() {
        return makeTime;
    }
}
