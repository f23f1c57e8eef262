/*
 * Carries one customs classification decision as Gson maps it from JSON, each annotated key
 * filling the field beside it. The values are exposed only through getters, with no setters or
 * derived logic. Every field is a String except the state, which is an int.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 海关商品归类决议bean
 */

public class ClassificationDecisionBean {

    @SerializedName("cd_decision_num")
    private String cd_decision_num;
    /**
     * As a primitive int, the state reads 0 when the JSON omits the key, while the String fields
     * read null in that case; a JSON value that is not a number makes Gson fail while parsing.
     */
    @SerializedName("cd_state")
    private int cd_state;
    @SerializedName("cd_gname")
    private String cd_gname;
    @SerializedName("cd_gname_e")
    private String cd_gname_e;
    @SerializedName("cd_gname_other")
    private String cd_gname_other;
    @SerializedName("cd_codeTs")
    private String cd_codeTs;
    @SerializedName("cd_hs_notice")
    private String cd_hs_notice;
    /**
     * The effective and published dates stay raw strings; no date parsing or ordering check
     * happens here.
     */
    @SerializedName("cd_effective_date")
    private String cd_effective_date;
    @SerializedName("cd_published_date")
    private String cd_published_date;
    @SerializedName("cd_gdesc")
    private String cd_gdesc;
    @SerializedName("cd_ClassifyAdjust")
    private String cd_ClassifyAdjust;

    public String getDecisionNum() {
        return cd_decision_num;
    }

    public int getState() {
        return cd_state;
    }

    public String getGname() {
        return cd_gname;
    }

    public String getGnameE() {
        return cd_gname_e;
    }

    public String getGnameOther() {
        return cd_gname_other;
    }

    public String getCodeTs() {
        return cd_codeTs;
    }

    public String getHSNotice() {
        return cd_hs_notice;
    }

    public String getEffectiveDate() {
        return cd_effective_date;
    }

    public String getPublishedDate() {
        return cd_published_date;
    }

    public String getGdesc() {
        return cd_gdesc;
    }

    public String getClassifyAdjust() {
        return cd_ClassifyAdjust;
    }
}
