/*
 * Declares the Retrofit form-POST endpoints for funds: bank cards, balance info, withdrawals,
 * moving income to balance, recharge, repayment, payment status, card binding, minimum balances
 * and recharge tiers. getInstance creates one Service lazily through ApiBuild.createApi and then
 * returns the cached object, so the token header and main-thread callbacks apply to every call.
 * Each method only builds a Call; nothing is sent until the caller enqueues or executes it.
 */
package cn.evmerix.data.http.api;

import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.user.BankCardAccountBean;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.data.data.bean.user.courtBean;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 资金：银行卡、余额、充值、提现、明细
 */
public class BankApi {

    /**
     * Retrofit generates the implementation at runtime; each annotation fixes the request path and
     * the form field names sent.
     */
    public interface Service {

        /**
         * Returns one page of bound cards in a list response.
         */
        @FormUrlEncoded
        @POST("app/fund/bankCardList")
        Call<ApiResponseListBean<BankCardAccountBean>> getBankCardList(@Field("page") int page);

        /**
         * Balance information arrives as a single BalanceBean, though a page field is still
         * posted.
         */
        @FormUrlEncoded
        @POST("app/fund/loadFundInfo")
        Call<ApiResponseBean<BalanceBean>> getLoadFundInfo(@Field("page") int page);

        /**
         * feeTypeList 0 全部，1 支付，2 充值，3 提现，4 收入
         */
        @FormUrlEncoded
        @POST("app/fund/payDetail")
        Call<ApiResponseListBean<PayDetailBean>> getPayDetail(@Field("feeTypeList") int feeTypeList,
                                                              @Field("page") int page,
                                                              @Field("limit") int limit);

        /**
         * The amount is posted as a double and the card id as text; the reply is a BalanceBean.
         */
        @FormUrlEncoded
        @POST("app/fund/balanceWithdraw")
        Call<ApiResponseBean<BalanceBean>> getBalancewithdraw(@Field("balanceSum") double balanceSum,
                                                              @Field("bankCardId") String bankCardId,
                                                              @Field("withDrawPassWord") String withDrawPassWord);

        /**
         * Unlike withdrawal, the amount here is a String, so callers pass it already formatted;
         * the reply is again a BalanceBean.
         */
        @FormUrlEncoded
        @POST("app/fund/income2Balance")
        Call<ApiResponseBean<BalanceBean>> income2Balance(@Field("balanceSum") String balanceSum,
                                                          @Field("withDrawPassWord") String withDrawPassWord);

        /**
         * Cancels a pending withdrawal by the long record id that PayDetailBean.getId returns.
         */
        @FormUrlEncoded
        @POST("app/fund/cancelBalanceWithdraw")
        Call<ApiResponseBean<BalanceBean>> cancelBalancewithdraw(@Field("payOrderId") long payOrderId);

        /**
         * Posts no amount: only the card id and the password are sent.
         */
        @FormUrlEncoded
        @POST("app/fund/depositWithdraw")
        Call<ApiResponseBean<BalanceBean>> getDispoiwithdraw(@Field("bankCardId") String bankCardId,
                                                             @Field("withDrawPassWord") String withDrawPassWord);

        /**
         * Cancels a pending payment by the same long record id.
         */
        @FormUrlEncoded
        @POST("app/fund/cancelPay")
        Call<ApiResponseBean<BalanceBean>> getBCanclePay(@Field("payOrderId") long payOrderId);

        /**
         * feeType 3 余额，4 保证金；payType 1 微信，3 快捷支付（网页）
         */
        @FormUrlEncoded
        @POST("app/fund/chargeBalance")
        Call<ApiResponseBean<PayOrderBean>> chargeBalance(@Field("amount") Double amount,
                                                          @Field("feeType") int feeType,
                                                          @Field("payType") int payType,
                                                          @Field("safePwd") String safePwd);

        /**
         * payType 0 余额，1 微信，3 快捷支付（网页）
         */
        @FormUrlEncoded
        @POST("app/fund/rePay")
        Call<ApiResponseBean<PayOrderBean>> reRechargePay(@Field("payOrderId") int payOrderId,
                                                          @Field("payType") int payType,
                                                          @Field("withDrawPassword") String withDrawPassword);

        /**
         * Takes an int id, unlike the cancel calls, so a long record id has to fit in int range.
         */
        @FormUrlEncoded
        @POST("app/fund/checkPayStatus")
        Call<ApiResponseBean<PayDetailBean>> checkPayStatus(@Field("payOrderId") int payOrderId);

        /**
         * Binding replies with a PayOrderBean; all eight fields, including type, are posted as
         * strings.
         */
        @FormUrlEncoded
        @POST("app/fund/bindCard")
        Call<ApiResponseBean<PayOrderBean>> getPayforbindingCard(@Field("idCardNo") String idCardNo,
                                                                 @Field("userName") String userName,
                                                                 @Field("mobileNo") String mobileNo,
                                                                 @Field("bankCardNo") String bankCardNo,
                                                                 @Field("type") String type,
                                                                 @Field("bankName") String bankName,
                                                                 @Field("bankBranch") String bankBranch,
                                                                 @Field("pwd") String pwd);

        /**
         * Minimum balance rows arrive as a list of courtBean for the given int type.
         */
        @FormUrlEncoded
        @POST("app/fund/minBalance")
        Call<ApiResponseListBean<courtBean>> getMinBalance(@Field("type") int type);

        /**
         * 充值档位：type 0 余额，1 保证金
         */
        @FormUrlEncoded
        @POST("app/fund/chargeItems")
        Call<ApiResponseListBean<courtBean>> getMincharge(@Field("type") int type,
                                                          @Field("page") int page,
                                                          @Field("limit") int limit);
    }

    /**
     * Builds the Service on the first call and returns that same object afterwards.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    /**
     * Public and assignable, so other code can replace the cached Service; getInstance builds a
     * new one only while this field is null.
     */
    public static Service instance;
}
