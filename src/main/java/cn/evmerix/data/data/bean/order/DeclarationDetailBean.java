/*
 * Holds one customs declaration record as Gson maps it from JSON: each annotated field takes the
 * value of the key named in its @SerializedName, and each unannotated field uses its own name as
 * the key under Gson's default naming. Gson reads and writes the fields directly by reflection, so
 * the getters and setters serve only Java callers and have no effect on the mapping. Nested static
 * classes model the container block (a total plus a list of container rows) and a block of nine
 * counters, reached through containerList and fileNumber. No field is validated or derived from
 * another. toString renders most fields on one line.
 */
package cn.evmerix.data.data.bean.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A new instance has every String and object field null, every int 0 and cost 0.0f, and Gson fills
 * only the keys present in the JSON. An absent key keeps that default. An explicit JSON null on an
 * int field also keeps 0, because Gson does not write null into a primitive field.
 */
public class DeclarationDetailBean {

    /**
     * As an int this accepts a bare JSON number or a quoted numeric string such as "1". A
     * fractional value like 1.5, or an empty string, makes Gson throw during parsing instead of
     * leaving 0. toString does not print this field.
     */
    @SerializedName("importExportType")
    private int importExportType;

    /**
     * Being an int, a JSON value above 2147483647 fails to parse rather than wrapping to a
     * negative number. A result of 0 cannot tell "sent as 0" apart from "absent".
     */
    @SerializedName("id")
    private int id;
    /**
     * Kept as text exactly as received. Gson's String handling also turns a bare JSON number or
     * boolean into its text, so 1001 arrives as "1001" and true as "true".
     */
    @SerializedName("code")
    private String code;
    /**
     * The JSON key starts with a lowercase b. Both accessor pairs, getBLNo/setBLNo and
     * getbLNo/setbLNo, read and write this one field.
     */
    @SerializedName("bLNo")
    private String bLNo;
    /**
     * A single text value held apart from containerList and containerAmount. Setting any one of
     * them leaves the others unchanged.
     */
    @SerializedName("containerNo")
    private String containerNo;
    @SerializedName("advanceDeclarationCode")
    private String advanceDeclarationCode;
    @SerializedName("customsDeclarationCode")
    private String customsDeclarationCode;
    @SerializedName("unifiedCode")
    private String unifiedCode;
    @SerializedName("contractNo")
    private String contractNo;
    /**
     * Code and name pairs such as businessInsCode/businessInsName, consignor/consignorName and
     * declarationInsCode/declarationInsName come from separate keys. Setting one half of a pair
     * leaves the other half as it was.
     */
    @SerializedName("businessInsCode")
    private String businessInsCode;
    @SerializedName("businessInsName")
    private String businessInsName;
    @SerializedName("consignor")
    private String consignor;
    @SerializedName("consignorName")
    private String consignorName;
    @SerializedName("declarationInsCode")
    private String declarationInsCode;
    @SerializedName("declarationInsName")
    private String declarationInsName;
    @SerializedName("shipCompanyName")
    private String shipCompanyName;
    /**
     * Unlike the int id, this id is a String, so it accepts both quoted and bare JSON values. A
     * quoted value keeps leading zeros, so "007" stays "007".
     */
    @SerializedName("shipCompanyId")
    private String shipCompanyId;
    @SerializedName("declareCustoms")
    private String declareCustoms;
    @SerializedName("portOfExport")
    private String portOfExport;
    @SerializedName("transportMethods")
    private String transportMethods;
    @SerializedName("oceanVesselName")
    private String oceanVesselName;
    /**
     * Stored as float, which holds whole numbers exactly only up to 16777216. A value of 16777217,
     * whether read from JSON or passed to setCost(int), is stored as 16777216. Unlike the price
     * and weight fields, this one is numeric, so a quoted non-number such as "abc" fails parsing.
     */
    @SerializedName("cost")
    private float cost;
    @SerializedName("transactionAcurrancy")
    private String transactionAcurrancy;
    /**
     * Held as text, so no float rounding happens on the way in: a bare 1234.50 in the JSON arrives
     * as the literal text "1234.50". Callers doing arithmetic must parse it themselves and handle
     * null or non-numeric text.
     */
    @SerializedName("goodsSumprice")
    private String goodsSumprice;
    @SerializedName("goodsTerms")
    private String goodsTerms;
    @SerializedName("packages")
    private String packages;
    /**
     * Like goodsSumprice, both weights are text rather than numbers. Comparing grosWeight with
     * netWeight means parsing both, and each may be null on its own.
     */
    @SerializedName("grosWeight")
    private String grosWeight;
    @SerializedName("netWeight")
    private String netWeight;

    /**
     * Expects a JSON object with total and items keys. A JSON array in this position makes Gson
     * throw. An absent or null key leaves this field null.
     */
    @SerializedName("containerList")
    private CabinetNumberBeanList containerList;

    /**
     * Declared static so Gson can build it without an enclosing DeclarationDetailBean. Its fields
     * are public and unannotated, so the keys are "total" and "items". total is stored as sent and
     * is never compared with items.size(), so total 40 with 10 items is kept as is.
     */
    public static class CabinetNumberBeanList {
        public int total;
        /**
         * Gson fills a List-typed field with an ArrayList. An absent or null key leaves null
         * rather than an empty list, so callers must check before iterating.
         */
        public List<CabinetNumberBean> items;

        /**
         * Empty, like the implicit default; Gson calls a no-arg constructor when the class has
         * one.
         */
        public CabinetNumberBeanList() {
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CabinetNumberBean> getItems() {
            return items;
        }

        public void setItems(List<CabinetNumberBean> items) {
            this.items = items;
        }

        /**
         * Delegates to the list's own toString, which wraps the rows in brackets. One row prints
         * as items=[CabinetNumberBean{...}], and a null list prints as items=null.
         */
        @Override
        public String toString() {
            return "CabinetNumberBeanList{" +
                    "total=" + total +
                    ", items=" + (items != null ? items.toString() : null) +
                    '}';
        }
    }

    /**
     * One container row. The block comment below shows a sample row, and its keys equal the public
     * field names because none is annotated. In that sample the id text matches mainInformationId,
     * customsDeclarationId and no joined by hyphens, but no code here builds or checks id; it is
     * stored as sent.
     */
    public static class CabinetNumberBean {
        /*
          "id": "0-2-111",
          "mainInformationId": 0,
          "customsDeclarationId": 2,
          "no": "111",
          "standard": "111",
          "selfWeight": 0
         */
        public String id;
        /**
         * The sample value 0 is also what an absent or null key leaves, so after parsing the two
         * cannot be told apart.
         */
        public int mainInformationId;
        public int customsDeclarationId;
        /**
         * Held as text: the sample "111" stays "111", and a bare 111 would also be accepted and
         * become "111".
         */
        public String no;
        public String standard;
        /**
         * Only whole numbers fit. A fractional weight such as 2.5 makes Gson throw, while 2.0 is
         * accepted and stored as 2.
         */
        public int selfWeight;

        /**
         * These accessors wrap public fields, so callers can also read and write the fields
         * directly. Neither path checks the value.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMainInformationId() {
            return mainInformationId;
        }

        public void setMainInformationId(int mainInformationId) {
            this.mainInformationId = mainInformationId;
        }

        public int getCustomsDeclarationId() {
            return customsDeclarationId;
        }

        public void setCustomsDeclarationId(int customsDeclarationId) {
            this.customsDeclarationId = customsDeclarationId;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public int getSelfWeight() {
            return selfWeight;
        }

        public void setSelfWeight(int selfWeight) {
            this.selfWeight = selfWeight;
        }

        /**
         * Puts id, no and standard in quotes but not the int fields. A null id therefore prints as
         * id='null', the same text a literal "null" would give.
         */
        @Override
        public String toString() {
            return "CabinetNumberBean{" +
                    "id='" + id + '\'' +
                    ", mainInformationId=" + mainInformationId +
                    ", customsDeclarationId=" + customsDeclarationId +
                    ", no='" + no + '\'' +
                    ", standard='" + standard + '\'' +
                    ", selfWeight=" + selfWeight +
                    '}';
        }
    }

    /**
     * cargoName and allCargo are separate keys; nothing here builds one from the other.
     */
    @SerializedName("cargoName")
    private String cargoName;
    @SerializedName("allCargo")
    private String allCargo;
    /**
     * note, notegx and customerNote each bind to their own key. Setting one leaves the others
     * unchanged.
     */
    @SerializedName("note")
    private String note;
    @SerializedName("notegx")
    private String notegx;
    /**
     * The mode fields hold whatever text the JSON sends, and no lookup or validation happens here.
     */
    @SerializedName("tradeMode")
    private String tradeMode;
    @SerializedName("cutMode")
    private String cutMode;
    @SerializedName("transactionMode")
    private String transactionMode;
    @SerializedName("settlementOfExMode")
    private String settlementOfExMode;
    @SerializedName("district")
    private String district;
    @SerializedName("destinationCountry")
    private String destinationCountry;
    @SerializedName("portOfdestionation")
    private String portOfdestionation;
    @SerializedName("licenceNo")
    private String licenceNo;
    @SerializedName("approvaldocumentNo")
    private String approvaldocumentNo;
    @SerializedName("shippingDock")
    private String shippingDock;
    /**
     * int, so 0 means the JSON sent 0, sent null, or left the key out.
     */
    @SerializedName("innerOrder")
    private int innerOrder;
    /**
     * The six int status codes are stored apart from the six *StatusName strings and the two
     * *StatusStr strings below. Setting a code leaves every name string unchanged, so a caller
     * that changes one updates any text it shows itself.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("clearanceStatus")
    private int clearanceStatus;
    @SerializedName("exportRebateStatus")
    private int exportRebateStatus;
    @SerializedName("financeStatus")
    private int financeStatus;
    @SerializedName("accountStatus")
    private int accountStatus;
    @SerializedName("paymentStatus")
    private int paymentStatus;
    /**
     * This status exists only as text, and no int field in this class pairs with it.
     */
    @SerializedName("qpDjStatusStr")
    private String qpDjStatusStr;
    @SerializedName("qpHzStatusStr")
    private String qpHzStatusStr;
    /**
     * Each of the six names with a one-letter lowercase prefix has two accessor pairs bound to it,
     * for example getoStatusName and getOStatusName. Under JavaBeans naming the first yields
     * property oStatusName and the second OStatusName. Tools that introspect getters therefore see
     * two properties holding the same value.
     */
    @SerializedName("oStatusName")
    private String oStatusName;
    @SerializedName("cStatusName")
    private String cStatusName;
    @SerializedName("eStatusName")
    private String eStatusName;
    @SerializedName("fStatusName")
    private String fStatusName;
    @SerializedName("aStatusName")
    private String aStatusName;
    @SerializedName("pStatusName")
    private String pStatusName;
//人员相关

    @SerializedName("customerId")
    private int customerId;
    /**
     * Among the customer fields only customerId and customerAliasId are int. Those two reject
     * non-numeric input; the String fields accept any scalar JSON value as text.
     */
    @SerializedName("customerAccount")
    private String customerAccount;
    @SerializedName("customerRealName")
    private String customerRealName;
    @SerializedName("customerMobile")
    private String customerMobile;
    @SerializedName("customerOICQ")
    private String customerOICQ;
    @SerializedName("customerEmail")
    private String customerEmail;
    @SerializedName("customerRegCompany")
    private String customerRegCompany;
    /**
     * Reads 0 after parsing whether the alias id was sent as 0, sent as null or left out.
     */
    @SerializedName("customerAliasId")
    private int customerAliasId;

    /**
     * Unlike customerId, this id is held as String. A bare 15 arrives as "15", and a non-numeric
     * id is accepted too.
     */
    @SerializedName("salesmanId")
    private String salesmanId;
    @SerializedName("salesmanAccount")
    private String salesmanAccount;
    @SerializedName("salesmanRealName")
    private String salesmanRealName;
    @SerializedName("salesmanMobile")
    private String salesmanMobile;
    @SerializedName("salesmanOICQ")
    private String salesmanOICQ;
    @SerializedName("salesmanEmail")
    private String salesmanEmail;
    @SerializedName("salesmanRegCompany")
    private String salesmanRegCompany;

    /**
     * Operator details are split across the class: account, real name and head here,
     * operatorMobile and operatorStatus further down. All bind by key, so where a field sits has
     * no effect on parsing.
     */
    @SerializedName("operatorAccount")
    private String operatorAccount;
    @SerializedName("operatorRealName")
    private String operatorRealName;
    @SerializedName("operatorHead")
    private String operatorHead;

    @SerializedName("docMakerAccount")
    private String docMakerAccount;
    @SerializedName("docMakerRealName")
    private String docMakerRealName;
    @SerializedName("declarantAccount")
    private String declarantAccount;
    @SerializedName("declarantRealName")
    private String declarantRealName;

    /**
     * The name key for this role ends in Name, not RealName as for the other roles. Code that maps
     * roles by a shared key pattern must handle it separately.
     */
    @SerializedName("wharfLiaisonAccount")
    private String wharfLiaisonAccount;
    @SerializedName("wharfLiaisonName")
    private String wharfLiaisonName;

    @SerializedName("financeAccount")
    private String financeAccount;
    @SerializedName("financeRealName")
    private String financeRealName;

    /**
     * All time and date fields are Strings kept as sent, and nothing parses them. Sorting them as
     * text matches time order only when every value uses one fixed-width format; for example,
     * "9:00" sorts after "10:00" as text.
     */
    @SerializedName("submitTime")
    private String submitTime;
    @SerializedName("exportTime")
    private String exportTime;
    @SerializedName("declarationTime")
    private String declarationTime;
    @SerializedName("clearanceDate")
    private String clearanceDate;
    @SerializedName("finalClearanceTime")
    private String finalClearanceTime;
    @SerializedName("inspectionDate")
    private String inspectionDate;
    @SerializedName("drawbackTime")
    private String drawbackTime;
    @SerializedName("feeUpdateTime")
    private String feeUpdateTime;
    @SerializedName("feeConfirmTime")
    private String feeConfirmTime;
    @SerializedName("clearancePaperTime")
    private String clearancePaperTime;

    private String providerRealName;
    private String providerName;
    private String providerType;
    /**
     * The annotation repeats the field name, so the key is the same as default naming would give,
     * but it stays fixed if the field is renamed.
     */
    @SerializedName("operatorStatus")
    private int operatorStatus;

    /**
     * Unannotated like the other provider fields, so its key follows the field name.
     */
    private String providerAddress;

    /**
     * Builds one long line in a fixed order that differs from declaration order. importExportType
     * and fileNumber are left out, and containerList comes last through its own toString. Strings
     * appear in quotes, so null shows as 'null'. cost prints with Java float formatting, for
     * example 12.5f as 12.5 and ten million as 1.0E7.
     */
    @Override
    public String toString() {
        return "DeclarationDetailBean{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", bLNo='" + bLNo + '\'' +
                ", containerNo='" + containerNo + '\'' +
                ", advanceDeclarationCode='" + advanceDeclarationCode + '\'' +
                ", customsDeclarationCode='" + customsDeclarationCode + '\'' +
                ", unifiedCode='" + unifiedCode + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", businessInsCode='" + businessInsCode + '\'' +
                ", businessInsName='" + businessInsName + '\'' +
                ", consignor='" + consignor + '\'' +
                ", consignorName='" + consignorName + '\'' +
                ", declarationInsCode='" + declarationInsCode + '\'' +
                ", declarationInsName='" + declarationInsName + '\'' +
                ", shipCompanyName='" + shipCompanyName + '\'' +
                ", shipCompanyId='" + shipCompanyId + '\'' +
                ", declareCustoms='" + declareCustoms + '\'' +
                ", portOfExport='" + portOfExport + '\'' +
                ", transportMethods='" + transportMethods + '\'' +
                ", oceanVesselName='" + oceanVesselName + '\'' +
                ", cost=" + cost +
                ", transactionAcurrancy='" + transactionAcurrancy + '\'' +
                ", goodsSumprice='" + goodsSumprice + '\'' +
                ", goodsTerms='" + goodsTerms + '\'' +
                ", packages='" + packages + '\'' +
                ", grosWeight='" + grosWeight + '\'' +
                ", netWeight='" + netWeight + '\'' +
                ", containerAmount='" + containerAmount + '\'' +
                ", cargoName='" + cargoName + '\'' +
                ", allCargo='" + allCargo + '\'' +
                ", note='" + note + '\'' +
                ", notegx='" + notegx + '\'' +
                ", tradeMode='" + tradeMode + '\'' +
                ", cutMode='" + cutMode + '\'' +
                ", transactionMode='" + transactionMode + '\'' +
                ", settlementOfExMode='" + settlementOfExMode + '\'' +
                ", district='" + district + '\'' +
                ", destinationCountry='" + destinationCountry + '\'' +
                ", portOfdestionation='" + portOfdestionation + '\'' +
                ", licenceNo='" + licenceNo + '\'' +
                ", approvaldocumentNo='" + approvaldocumentNo + '\'' +
                ", shippingDock='" + shippingDock + '\'' +
                ", innerOrder=" + innerOrder +
                ", status=" + status +
                ", clearanceStatus=" + clearanceStatus +
                ", exportRebateStatus=" + exportRebateStatus +
                ", financeStatus=" + financeStatus +
                ", accountStatus=" + accountStatus +
                ", paymentStatus=" + paymentStatus +
                ", qpDjStatusStr='" + qpDjStatusStr + '\'' +
                ", qpHzStatusStr='" + qpHzStatusStr + '\'' +
                ", oStatusName='" + oStatusName + '\'' +
                ", cStatusName='" + cStatusName + '\'' +
                ", eStatusName='" + eStatusName + '\'' +
                ", fStatusName='" + fStatusName + '\'' +
                ", aStatusName='" + aStatusName + '\'' +
                ", pStatusName='" + pStatusName + '\'' +
                ", customerId=" + customerId +
                ", customerAccount='" + customerAccount + '\'' +
                ", customerRealName='" + customerRealName + '\'' +
                ", customerMobile='" + customerMobile + '\'' +
                ", customerOICQ='" + customerOICQ + '\'' +
                ", customerEmail='" + customerEmail + '\'' +
                ", customerRegCompany='" + customerRegCompany + '\'' +
                ", customerAliasId=" + customerAliasId +
                ", salesmanId='" + salesmanId + '\'' +
                ", salesmanAccount='" + salesmanAccount + '\'' +
                ", salesmanRealName='" + salesmanRealName + '\'' +
                ", salesmanMobile='" + salesmanMobile + '\'' +
                ", salesmanOICQ='" + salesmanOICQ + '\'' +
                ", salesmanEmail='" + salesmanEmail + '\'' +
                ", salesmanRegCompany='" + salesmanRegCompany + '\'' +
                ", operatorAccount='" + operatorAccount + '\'' +
                ", operatorRealName='" + operatorRealName + '\'' +
                ", operatorHead='" + operatorHead + '\'' +
                ", docMakerAccount='" + docMakerAccount + '\'' +
                ", docMakerRealName='" + docMakerRealName + '\'' +
                ", declarantAccount='" + declarantAccount + '\'' +
                ", declarantRealName='" + declarantRealName + '\'' +
                ", wharfLiaisonAccount='" + wharfLiaisonAccount + '\'' +
                ", wharfLiaisonName='" + wharfLiaisonName + '\'' +
                ", financeAccount='" + financeAccount + '\'' +
                ", financeRealName='" + financeRealName + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", exportTime='" + exportTime + '\'' +
                ", declarationTime='" + declarationTime + '\'' +
                ", clearanceDate='" + clearanceDate + '\'' +
                ", finalClearanceTime='" + finalClearanceTime + '\'' +
                ", inspectionDate='" + inspectionDate + '\'' +
                ", drawbackTime='" + drawbackTime + '\'' +
                ", feeUpdateTime='" + feeUpdateTime + '\'' +
                ", feeConfirmTime='" + feeConfirmTime + '\'' +
                ", clearancePaperTime='" + clearancePaperTime + '\'' +
                ", providerRealName='" + providerRealName + '\'' +
                ", providerName='" + providerName + '\'' +
                ", providerType='" + providerType + '\'' +
                ", providerAddress='" + providerAddress + '\'' +
                ", operatorStatus=" + operatorStatus +
                ", packing='" + packing + '\'' +
                ", operatorMobile='" + operatorMobile + '\'' +
                ", customerNote='" + customerNote + '\'' +
                ", containerList=" + (containerList != null ? containerList.toString() : null) +
                '}';
    }

    /**
     * Holds nine int counters whose keys equal the field names, since none is annotated. It is
     * static with a no-arg constructor so Gson can create it without an outer instance. A counter
     * reads 0 when its key is absent, so 0 cannot tell "absent" from "zero".
     */
    public static class FileNumberBean {

        public FileNumberBean() {
        }

        public int extractOrder;
        /**
         * Field name and JSON key are both declareOreder as spelled. With no annotation, renaming
         * the field also renames the key.
         */
        public int declareOreder;
        public int arrivalNotice;
        public int contract;
        public int invoice;
        public int packings;
        public int entrust;
        public int other;
        public int so;

        /**
         * Prints all nine counters in declaration order, so a fresh instance shows 0 for each one.
         */
        @Override
        public String toString() {
            return "FileNumberBean{" +
                    "extractOrder=" + extractOrder +
                    ", declareOreder=" + declareOreder +
                    ", arrivalNotice=" + arrivalNotice +
                    ", contract=" + contract +
                    ", invoice=" + invoice +
                    ", packings=" + packings +
                    ", entrust=" + entrust +
                    ", other=" + other +
                    ", so=" + so +
                    '}';
        }
    }

    /**
     * Separate from packages: each binds its own key. Declaring it after the methods has no effect
     * on Gson, which does not depend on field position.
     */
    @SerializedName("packing")
    private String packing;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public int getOperatorStatus() {
        return operatorStatus;
    }

    public void setOperatorStatus(int operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    /**
     * Bound by its own key and printed by toString, but it is held apart from the other operator
     * fields further up.
     */
    @SerializedName("operatorMobile")
    private String operatorMobile;

    public String getOperatorMobile() {
        return operatorMobile;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }

    /**
     * Separate from note and notegx; the customerNote key fills only this field.
     */
    @SerializedName("customerNote")
    private String customerNote;

    public String getCustomerNote() {
        return customerNote;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public int getImportExportType() {
        return importExportType;
    }

    public void setImportExportType(int importExportType) {
        this.importExportType = importExportType;
    }

    /**
     * Returns the held object itself rather than a copy. Changes made through it, such as adding
     * to items, show in this bean and in its toString.
     */
    public CabinetNumberBeanList getContainerList() {
        return containerList;
    }

    /**
     * Stores the given reference. Passing null makes toString print containerList=null.
     */
    public void setContainerList(CabinetNumberBeanList containerList) {
        this.containerList = containerList;
    }

    /**
     * A container count held as text and kept apart from containerList.total and the size of
     * containerList.items. Nothing keeps the three equal.
     */
    @SerializedName("containerAmount")
    private String containerAmount;

    /**
     * Two setCost overloads exist. An int argument binds to setCost(int) and a float to this one,
     * while a double needs an explicit cast because Java will not narrow it on its own. Both store
     * into the same float field.
     */
    public void setCost(float cost) {
        this.cost = cost;
    }

    /**
     * Shares oStatusName with getOStatusName, so a value set through either setter is returned by
     * both getters.
     */
    public String getoStatusName() {
        return oStatusName;
    }

    public void setoStatusName(String oStatusName) {
        this.oStatusName = oStatusName;
    }

    public String getcStatusName() {
        return cStatusName;
    }

    public void setcStatusName(String cStatusName) {
        this.cStatusName = cStatusName;
    }

    public String geteStatusName() {
        return eStatusName;
    }

    public void seteStatusName(String eStatusName) {
        this.eStatusName = eStatusName;
    }

    public String getfStatusName() {
        return fStatusName;
    }

    public void setfStatusName(String fStatusName) {
        this.fStatusName = fStatusName;
    }

    public String getaStatusName() {
        return aStatusName;
    }

    public void setaStatusName(String aStatusName) {
        this.aStatusName = aStatusName;
    }

    public String getpStatusName() {
        return pStatusName;
    }

    public void setpStatusName(String pStatusName) {
        this.pStatusName = pStatusName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Same field as getbLNo further down; either getter returns the same value.
     */
    public String getBLNo() {
        return bLNo;
    }

    public void setBLNo(String bLNo) {
        this.bLNo = bLNo;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getAdvanceDeclarationCode() {
        return advanceDeclarationCode;
    }

    public void setAdvanceDeclarationCode(String advanceDeclarationCode) {
        this.advanceDeclarationCode = advanceDeclarationCode;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public String getOperatorHead() {
        return operatorHead;
    }

    public void setOperatorHead(String operatorHead) {
        this.operatorHead = operatorHead;
    }

    public String getCustomsDeclarationCode() {
        return customsDeclarationCode;
    }

    public String getbLNo() {
        return bLNo;
    }

    /**
     * Writes the same field as setBLNo, so whichever of the two is called last wins.
     */
    public void setbLNo(String bLNo) {
        this.bLNo = bLNo;
    }

    public void setCustomsDeclarationCode(String customsDeclarationCode) {
        this.customsDeclarationCode = customsDeclarationCode;
    }

    public String getUnifiedCode() {
        return unifiedCode;
    }

    public void setUnifiedCode(String unifiedCode) {
        this.unifiedCode = unifiedCode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getBusinessInsCode() {
        return businessInsCode;
    }

    public void setBusinessInsCode(String businessInsCode) {
        this.businessInsCode = businessInsCode;
    }

    public String getBusinessInsName() {
        return businessInsName;
    }

    public void setBusinessInsName(String businessInsName) {
        this.businessInsName = businessInsName;
    }

    public String getConsignor() {
        return consignor;
    }

    public void setConsignor(String consignor) {
        this.consignor = consignor;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getDeclarationInsCode() {
        return declarationInsCode;
    }

    public void setDeclarationInsCode(String declarationInsCode) {
        this.declarationInsCode = declarationInsCode;
    }

    public String getDeclarationInsName() {
        return declarationInsName;
    }

    public void setDeclarationInsName(String declarationInsName) {
        this.declarationInsName = declarationInsName;
    }

    public String getShipCompanyName() {
        return shipCompanyName;
    }

    public void setShipCompanyName(String shipCompanyName) {
        this.shipCompanyName = shipCompanyName;
    }

    public String getShipCompanyId() {
        return shipCompanyId;
    }

    public void setShipCompanyId(String shipCompanyId) {
        this.shipCompanyId = shipCompanyId;
    }

    public String getDeclareCustoms() {
        return declareCustoms;
    }

    public void setDeclareCustoms(String declareCustoms) {
        this.declareCustoms = declareCustoms;
    }

    public String getPortOfExport() {
        return portOfExport;
    }

    public void setPortOfExport(String portOfExport) {
        this.portOfExport = portOfExport;
    }

    public String getTransportMethods() {
        return transportMethods;
    }

    public void setTransportMethods(String transportMethods) {
        this.transportMethods = transportMethods;
    }

    public String getOceanVesselName() {
        return oceanVesselName;
    }

    public void setOceanVesselName(String oceanVesselName) {
        this.oceanVesselName = oceanVesselName;
    }

    /**
     * Returns the float as stored. A large value passed through setCost(int) may already have been
     * rounded when it was stored.
     */
    public float getCost() {
        return cost;
    }

    /**
     * Widens the int to float on assignment, which is exact only up to 16777216. So
     * setCost(16777217) followed by getCost() returns 16777216.0.
     */
    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getTransactionAcurrancy() {
        return transactionAcurrancy;
    }

    public void setTransactionAcurrancy(String transactionAcurrancy) {
        this.transactionAcurrancy = transactionAcurrancy;
    }

    public String getGoodsSumprice() {
        return goodsSumprice;
    }

    public void setGoodsSumprice(String goodsSumprice) {
        this.goodsSumprice = goodsSumprice;
    }

    public String getGoodsTerms() {
        return goodsTerms;
    }

    public void setGoodsTerms(String goodsTerms) {
        this.goodsTerms = goodsTerms;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getGrosWeight() {
        return grosWeight;
    }

    public void setGrosWeight(String grosWeight) {
        this.grosWeight = grosWeight;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getContainerAmount() {
        return containerAmount;
    }

    public void setContainerAmount(String containerAmount) {
        this.containerAmount = containerAmount;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getAllCargo() {
        return allCargo;
    }

    public void setAllCargo(String allCargo) {
        this.allCargo = allCargo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNotegx() {
        return notegx;
    }

    public void setNotegx(String notegx) {
        this.notegx = notegx;
    }

    public String getTradeMode() {
        return tradeMode;
    }

    public void setTradeMode(String tradeMode) {
        this.tradeMode = tradeMode;
    }

    public String getCutMode() {
        return cutMode;
    }

    public void setCutMode(String cutMode) {
        this.cutMode = cutMode;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public String getSettlementOfExMode() {
        return settlementOfExMode;
    }

    public void setSettlementOfExMode(String settlementOfExMode) {
        this.settlementOfExMode = settlementOfExMode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public String getPortOfdestionation() {
        return portOfdestionation;
    }

    public void setPortOfdestionation(String portOfdestionation) {
        this.portOfdestionation = portOfdestionation;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public String getApprovaldocumentNo() {
        return approvaldocumentNo;
    }

    public void setApprovaldocumentNo(String approvaldocumentNo) {
        this.approvaldocumentNo = approvaldocumentNo;
    }

    public String getShippingDock() {
        return shippingDock;
    }

    public void setShippingDock(String shippingDock) {
        this.shippingDock = shippingDock;
    }

    public int getInnerOrder() {
        return innerOrder;
    }

    public void setInnerOrder(int innerOrder) {
        this.innerOrder = innerOrder;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getClearanceStatus() {
        return clearanceStatus;
    }

    public void setClearanceStatus(int clearanceStatus) {
        this.clearanceStatus = clearanceStatus;
    }

    public int getExportRebateStatus() {
        return exportRebateStatus;
    }

    public void setExportRebateStatus(int exportRebateStatus) {
        this.exportRebateStatus = exportRebateStatus;
    }

    public int getFinanceStatus() {
        return financeStatus;
    }

    public void setFinanceStatus(int financeStatus) {
        this.financeStatus = financeStatus;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getQpDjStatusStr() {
        return qpDjStatusStr;
    }

    public void setQpDjStatusStr(String qpDjStatusStr) {
        this.qpDjStatusStr = qpDjStatusStr;
    }

    public String getQpHzStatusStr() {
        return qpHzStatusStr;
    }

    public void setQpHzStatusStr(String qpHzStatusStr) {
        this.qpHzStatusStr = qpHzStatusStr;
    }

    public String getOStatusName() {
        return oStatusName;
    }

    public void setOStatusName(String oStatusName) {
        this.oStatusName = oStatusName;
    }

    public String getCStatusName() {
        return cStatusName;
    }

    public void setCStatusName(String cStatusName) {
        this.cStatusName = cStatusName;
    }

    public String getEStatusName() {
        return eStatusName;
    }

    public void setEStatusName(String eStatusName) {
        this.eStatusName = eStatusName;
    }

    public String getFStatusName() {
        return fStatusName;
    }

    public void setFStatusName(String fStatusName) {
        this.fStatusName = fStatusName;
    }

    public String getAStatusName() {
        return aStatusName;
    }

    public void setAStatusName(String aStatusName) {
        this.aStatusName = aStatusName;
    }

    public String getPStatusName() {
        return pStatusName;
    }

    public void setPStatusName(String pStatusName) {
        this.pStatusName = pStatusName;
    }

    /**
     * Returns 0 when the key was absent or null, as every int getter in this class does.
     */
    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public String getCustomerRealName() {
        return customerRealName;
    }

    public void setCustomerRealName(String customerRealName) {
        this.customerRealName = customerRealName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerOICQ() {
        return customerOICQ;
    }

    public void setCustomerOICQ(String customerOICQ) {
        this.customerOICQ = customerOICQ;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerRegCompany() {
        return customerRegCompany;
    }

    public void setCustomerRegCompany(String customerRegCompany) {
        this.customerRegCompany = customerRegCompany;
    }

    public int getCustomerAliasId() {
        return customerAliasId;
    }

    public void setCustomerAliasId(int customerAliasId) {
        this.customerAliasId = customerAliasId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanAccount() {
        return salesmanAccount;
    }

    public void setSalesmanAccount(String salesmanAccount) {
        this.salesmanAccount = salesmanAccount;
    }

    public String getSalesmanRealName() {
        return salesmanRealName;
    }

    public void setSalesmanRealName(String salesmanRealName) {
        this.salesmanRealName = salesmanRealName;
    }

    public String getSalesmanMobile() {
        return salesmanMobile;
    }

    public void setSalesmanMobile(String salesmanMobile) {
        this.salesmanMobile = salesmanMobile;
    }

    public String getSalesmanOICQ() {
        return salesmanOICQ;
    }

    public void setSalesmanOICQ(String salesmanOICQ) {
        this.salesmanOICQ = salesmanOICQ;
    }

    public String getSalesmanEmail() {
        return salesmanEmail;
    }

    public void setSalesmanEmail(String salesmanEmail) {
        this.salesmanEmail = salesmanEmail;
    }

    public String getSalesmanRegCompany() {
        return salesmanRegCompany;
    }

    public void setSalesmanRegCompany(String salesmanRegCompany) {
        this.salesmanRegCompany = salesmanRegCompany;
    }

    public String getOperatorAccount() {
        return operatorAccount;
    }

    public void setOperatorAccount(String operatorAccount) {
        this.operatorAccount = operatorAccount;
    }

    public String getOperatorRealName() {
        return operatorRealName;
    }

    public void setOperatorRealName(String operatorRealName) {
        this.operatorRealName = operatorRealName;
    }

    public String getDocMakerAccount() {
        return docMakerAccount;
    }

    public void setDocMakerAccount(String docMakerAccount) {
        this.docMakerAccount = docMakerAccount;
    }

    public String getDocMakerRealName() {
        return docMakerRealName;
    }

    public void setDocMakerRealName(String docMakerRealName) {
        this.docMakerRealName = docMakerRealName;
    }

    public String getDeclarantAccount() {
        return declarantAccount;
    }

    public void setDeclarantAccount(String declarantAccount) {
        this.declarantAccount = declarantAccount;
    }

    public String getDeclarantRealName() {
        return declarantRealName;
    }

    public void setDeclarantRealName(String declarantRealName) {
        this.declarantRealName = declarantRealName;
    }

    public String getWharfLiaisonAccount() {
        return wharfLiaisonAccount;
    }

    public void setWharfLiaisonAccount(String wharfLiaisonAccount) {
        this.wharfLiaisonAccount = wharfLiaisonAccount;
    }

    public String getWharfLiaisonName() {
        return wharfLiaisonName;
    }

    public void setWharfLiaisonName(String wharfLiaisonName) {
        this.wharfLiaisonName = wharfLiaisonName;
    }

    public String getFinanceAccount() {
        return financeAccount;
    }

    public void setFinanceAccount(String financeAccount) {
        this.financeAccount = financeAccount;
    }

    public String getFinanceRealName() {
        return financeRealName;
    }

    public void setFinanceRealName(String financeRealName) {
        this.financeRealName = financeRealName;
    }

    /**
     * Returns the raw text. Callers that need a time value parse it themselves and must handle
     * null.
     */
    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getExportTime() {
        return exportTime;
    }

    public void setExportTime(String exportTime) {
        this.exportTime = exportTime;
    }

    public String getDeclarationTime() {
        return declarationTime;
    }

    public void setDeclarationTime(String declarationTime) {
        this.declarationTime = declarationTime;
    }

    public String getClearanceDate() {
        return clearanceDate;
    }

    public void setClearanceDate(String clearanceDate) {
        this.clearanceDate = clearanceDate;
    }

    public String getFinalClearanceTime() {
        return finalClearanceTime;
    }

    public void setFinalClearanceTime(String finalClearanceTime) {
        this.finalClearanceTime = finalClearanceTime;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getDrawbackTime() {
        return drawbackTime;
    }

    public void setDrawbackTime(String drawbackTime) {
        this.drawbackTime = drawbackTime;
    }

    public String getFeeUpdateTime() {
        return feeUpdateTime;
    }

    public void setFeeUpdateTime(String feeUpdateTime) {
        this.feeUpdateTime = feeUpdateTime;
    }

    public String getFeeConfirmTime() {
        return feeConfirmTime;
    }

    public void setFeeConfirmTime(String feeConfirmTime) {
        this.feeConfirmTime = feeConfirmTime;
    }

    public String getClearancePaperTime() {
        return clearancePaperTime;
    }

    public void setClearancePaperTime(String clearancePaperTime) {
        this.clearancePaperTime = clearancePaperTime;
    }

    public String getProviderRealName() {
        return providerRealName;
    }

    public void setProviderRealName(String providerRealName) {
        this.providerRealName = providerRealName;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    /**
     * Public and unannotated, so it binds to the key fileNumber under default naming and can be
     * read or replaced without the accessors. toString leaves it out, and it is null when the key
     * is absent.
     */
    public FileNumberBean fileNumber;

    public FileNumberBean getFileNumber() {
        return fileNumber;
    }

    /**
     * Stores the given reference without copying, so later changes to that FileNumberBean's
     * counters show through this bean.
     */
    public void setFileNumber(FileNumberBean fileNumber) {
        this.fileNumber = fileNumber;
    }
}
