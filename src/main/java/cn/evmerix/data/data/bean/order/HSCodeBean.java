/*
 * Read-only holder for one HS code search result from OrderApi.serchHSCode. It gives the code,
 * goods name, first and second units, tax fields and licence documents, all as strings.
 */
package cn.evmerix.data.data.bean.order;

import com.google.gson.annotations.SerializedName;

/**
 * 商品编码（HS）：税率以字符串给出，如 "13"
 */
public class HSCodeBean {

    private String tcode;
    /**
     * Fixes the JSON key, as in ElementBean, so renaming the field keeps the mapping.
     */
    @SerializedName("gName")
    private String gName;
    private String firstUnitName;
    private String secondUnitName;
    /**
     * Tax rates stay strings, so callers parse them first: "13" becomes 13, while Integer.parseInt
     * on an empty or non-numeric value throws NumberFormatException.
     */
    private String impTaxNorm;
    private String impTaxEasy;
    private String incTax;
    private String conTax;
    private String licensedocu;

    public String getTcode() {
        return tcode;
    }

    public String getGName() {
        return gName;
    }

    public String getFirstUnitName() {
        return firstUnitName;
    }

    public String getSecondUnitName() {
        return secondUnitName;
    }

    public String getImpTaxNorm() {
        return impTaxNorm;
    }

    public String getImpTaxEasy() {
        return impTaxEasy;
    }

    public String getIncTax() {
        return incTax;
    }

    public String getConTax() {
        return conTax;
    }

    public String getLicensedocu() {
        return licensedocu;
    }
}
