/*
 * Read-only holder for one courier entry, produced by ExpressRepository.getExpressList through
 * ExpressApi. Each field is bound to its JSON key by annotation, so renaming a field keeps parsing
 * intact.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 快递公司
 */
public class ExpressBean {
    @SerializedName("code")
    private String code;//快递公司代码
    @SerializedName("name")
    private String name;//快递公司名称
    @SerializedName("phone")
    private String phone;//客服电话

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
