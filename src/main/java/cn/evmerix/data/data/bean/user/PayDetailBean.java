/*
 * Read-only holder for one funds record, returned by BankApi.getPayDetail in lists and by
 * checkPayStatus singly.
 */
package cn.evmerix.data.data.bean.user;

/**
 * 资金记录（支付、充值、提现、收入）
 */
public class PayDetailBean {

    /** 记录 id，用于查询状态、取消、再次支付 */
    private long id;
    /** 显示的流水号 */
    private String payOrderId;
    private String goodsName;
    private String userName;
    private String sendDate;
    private double amount;
    /** -1 支出，0，1 收入 */
    private int isIncome;
    private int status;
    private int payMode;
    private int feeType;

    public long getId() {
        return id;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getUserName() {
        return userName;
    }

    public String getSendDate() {
        return sendDate;
    }

    public double getAmount() {
        return amount;
    }

    public int getIsIncome() {
        return isIncome;
    }

    public int getStatus() {
        return status;
    }

    public int getPayMode() {
        return payMode;
    }

    public int getFeeType() {
        return feeType;
    }
}
