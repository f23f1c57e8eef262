/*
 * Holds one chemical record as Gson maps it from JSON: each @SerializedName key fills the field
 * beside it, and the getters hand those strings back unchanged. The class offers no setters, so
 * its values come only from that mapping, and a key missing from the JSON leaves its field null
 * and the matching getter returns null. Every value, including the molecular weight, stays a
 * String, so callers that need a number must parse it themselves.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 化工品查询
 */

public class ChemicalInquiryBean {

    /**
     * Each annotation string matches its field name, so renaming only the field keeps the JSON
     * mapping, while editing the annotation string changes which JSON key is read.
     */
    @SerializedName("c_cas_code")
    private String c_cas_code;//CAS注册号
    @SerializedName("c_name")
    private String c_name;//中文名称
    @SerializedName("c_name_e")
    private String c_name_e;//英文名称
    @SerializedName("c_name_other")
    private String c_name_other;//其他中文名称
    @SerializedName("c_mdl")
    private String c_mdl;
    @SerializedName("c_fzs")
    private String c_fzs;
    @SerializedName("c_fzl")
    private String c_fzl;//分子量
    @SerializedName("c_wx")
    private String c_wx;//外形
    @SerializedName("c_dlx")
    private String c_dlx;
    @SerializedName("c_stx")
    private String c_stx;
    @SerializedName("c_fzjg")
    private String c_fzjg;//分子结构
    @SerializedName("c_jshx")
    private String c_jshx;
    @SerializedName("c_xzwd")
    private String c_xzwd;
    @SerializedName("c_storage_method")
    private String c_storage_method;// 储运要求
    @SerializedName("c_synthetic_method")
    private String c_synthetic_method;//合成方法
    @SerializedName("c_uses")
    private String c_uses;//用途
    @SerializedName("c_security_information")
    private String c_security_information;//安全信息

    public String getCasCode() {
        return c_cas_code;
    }

    public String getName() {
        return c_name;
    }

    public String getMdl() {
        return c_mdl;
    }

    /**
     * Returns the English name; unlike its neighbours, this getter keeps the underscore form of
     * the field name.
     */
    public String getName_e() {
        return c_name_e;
    }

    public String getNameOther() {
        return c_name_other;
    }

    public String getFzs() {
        return c_fzs;
    }

    public String getFzl() {
        return c_fzl;
    }

    public String getWx() {
        return c_wx;
    }

    public String getDlx() {
        return c_dlx;
    }

    public String getStx() {
        return c_stx;
    }

    public String getFzjg() {
        return c_fzjg;
    }

    public String getJshx() {
        return c_jshx;
    }

    public String getXzwd() {
        return c_xzwd;
    }

    public String getStorageMethod() {
        return c_storage_method;
    }

    public String getSyntheticMethod() {
        return c_synthetic_method;
    }

    public String getUses() {
        return c_uses;
    }

    public String getSecurityInformation() {
        return c_security_information;
    }
}
