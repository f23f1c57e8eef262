/*
 * Read-only holder for one bound bank card from BankApi.getBankCardList; displayStr is the masked
 * text meant for display.
 */
package cn.evmerix.data.data.bean.user;

/**
 * 已绑定的银行卡
 */
public class BankCardAccountBean {

    /**
     * A long here, while BankApi's withdraw calls take bankCardId as a String, so convert it to
     * text when passing it.
     */
    private long id;
    private String bankName;
    /** 如 "工商银行 6222****1234" */
    private String displayStr;
    private String fullNo;
    /** 1 借记卡，2 信用卡 */
    private int cardType;

    public long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDisplayStr() {
        return displayStr;
    }

    public String getFullNo() {
        return fullNo;
    }

    public int getCardType() {
        return cardType;
    }
}
