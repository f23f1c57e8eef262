/*
 * Holds a balance snapshot that Gson deserializes: a pay order id plus balance, frozen, deposit
 * and rebate amounts, each exposed through a plain getter and setter.
 */
package cn.evmerix.data.data.bean.user.postBean;

import com.google.gson.annotations.SerializedName;

public class BalanceBean {
    /**
     * Boxed Long, so it stays null when the JSON omits payOrderId, unlike the double fields below,
     * which default to 0.0.
     */
    @SerializedName("payOrderId")
    private Long payOrderId;

    @SerializedName("balance")
    private double balance;

    @SerializedName("frozenBalance")
    private double frozenBalance;

    @SerializedName("depositBalance")
    private double depositBalance;

    @SerializedName("rebateBalance")
    private double rebateBalance;

    public double getRebateBalance() {
        return rebateBalance;
    }

    public void setRebateBalance(double rebateBalance) {
        this.rebateBalance = rebateBalance;
    }

    /**
     * May return null; unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(Long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(double frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public double getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(double depositBalance) {
        this.depositBalance = depositBalance;
    }
}
