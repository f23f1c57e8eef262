/*
 * Read-only holder for one food standard entry, bound to the JSON keys code, name, type and state.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 食品标准：type 为类别 "0".."10"，state 0 限用，其它 禁用
 */
public class FoodStandardBean {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * type is text, so compare it as a string such as "3", not as a number.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("state")
    private int state;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
