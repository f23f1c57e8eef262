/*
 * Maps one duty-mode entry from JSON through Gson and adds a fixed table of explanatory texts, one
 * per code starting at 1. getDescription links the two by turning the parsed mode code into a
 * position in that table.
 */
package cn.evmerix.data.data.bean.toolbox;

import com.google.gson.annotations.SerializedName;

/**
 * 征免方式
 */

public class DutyModeBean {


    @SerializedName("id")
    private String id;//序号
    @SerializedName("modeCode")
    private String modeCode;//征免方式代码
    @SerializedName("name")
    private String name;//征免方式名称
    @SerializedName("maker")
    private String maker;
    @SerializedName("makeTime")
    private String makeTime;

    public String getId() {
        return id;
    }

    public String getModeCode() {
        return modeCode;
    }

    public String getName() {
        return name;
    }

    public String getMaker() {
        return maker;
    }

    public String getMakeTime() {
        return makeTime;
    }


    // 按征免方式代码（从1开始）对应的说明
    String[] Description = {
            "指对进出口货物依照法定税率计征各类税、费。",
            "指依照主管海关签发的《征免税证明》或海关总署的通知，对进出口货物依照法定税率折半计征关税和增值税，但照章征收消费税。",
            "指依照主管海关签发的《征免税证明》或海关总署的通知，对进出口货物免征关税和增值税，但消费税不予免征。",
            "指依照主管海关签发的《征免税证明》或海关总署通知规定的税率计征各类税、费。",
            "指对某些监管方式下进出口的货物按照征免性质规定的特殊计税公式或税率计征税、费。",
            "指经海关批准具保放行的货物，由担保人向海关缴纳现金的一种担保形式。",
            "指担保人根据海关的要求，向海关提交的订有明确权利义务的一种担保文书。",
            "指对计划内出口的丝绸、山羊绒实行出口全额退税时，凭“计划内出口证明”开具出口全额退税税单，并计征关务费。",
            "指对已征半税的供特区内销售的市场物资，经海关核准运往特区外时，补征另一半相应税款。"
    };

    /**
     * Parses the trimmed code and subtracts 1, so " 3 " selects index 2, the third text. A code
     * above 9 fails the length check and gives "". A code of 0 or below makes a negative index
     * whose exception is caught, as are a null or non-numeric code, so all of those also give "".
     */
    public String getDescription() {
        String result = "";
        try {
            if (Integer.parseInt(getModeCode().trim()) - 1 < Description.length) {
                result = Description[Integer.parseInt(getModeCode().trim()) - 1];
            }
        } catch (Exception e) {

        }
        return result;
    }


}
