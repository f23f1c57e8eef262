/*
 * Holds one currency's exchange-rate quote parsed by Gson from JSON. The middle, cash selling and
 * transfer selling prices stay Strings, so any arithmetic needs a parse first, and a missing key
 * leaves its value null.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 汇率
 */

public class RateBean {
    @SerializedName("nameEN")
    private String nameEN;
    @SerializedName("nameCN")
    private String nameCN;
    @SerializedName("middlePrice")
    private String middlePrice;//中间价
    @SerializedName("banknote")
    private String banknote;//钞卖价
    @SerializedName("exchange")
    private String exchange;//汇卖价
    /**
     * Returned exactly as received; nothing here derives it from the two selling prices.
     */
    @SerializedName("banknoteOrExchange")
    private String banknoteOrExchange;

    public String getNameCN() {
        return nameCN;
    }

    public String getNameEN() {
        return nameEN;
    }

    public String getMiddlePrice() {
        return middlePrice;
    }

    public String getBanknote() {
        return banknote;
    }

    public String getExchange() {
        return exchange;
    }

    public String getBanknoteOrExchange() {
        return banknoteOrExchange;
    }
}
