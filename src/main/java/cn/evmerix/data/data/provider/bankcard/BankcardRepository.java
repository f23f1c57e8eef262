/*
 * Issues the bank card, balance, withdrawal, recharge and payment status requests. Every method
 * follows the same order: it obtains a Retrofit Call from the BankApi singleton, passes it to
 * addApiCall inherited from BaseRepository, then enqueues it so the response arrives
 * asynchronously. Single-object replies go through ApiCallBack and paged lists through
 * ApiListCallBack, each built around the caller's callback, so the methods return nothing and
 * results only reach the callback. Arguments are forwarded unchanged, and no method checks
 * amounts, ids or passwords.
 */
package cn.evmerix.data.data.provider.bankcard;

import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.user.BankCardAccountBean;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.data.data.bean.user.courtBean;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.BankApi;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiCallBack;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class BankcardRepository extends BaseRepository {
    /**
     * 提现查询银行卡集合
     *
     * @param page
     * @param callBack
     */
    public void getBankCardList(int page, final DataListCallBack<BankCardAccountBean> callBack) {
        // This only builds the request; nothing is sent until enqueue below.
        Call<ApiResponseListBean<BankCardAccountBean>> call = BankApi.getInstance().getBankCardList(page);
        // Passed to addApiCall before enqueue, so the call is handed over before any response can
        // come back.
        addApiCall(call);
        // ApiListCallBack is built around callBack and handles the reply; this method returns
        // before that reply arrives.
        call.enqueue(new ApiListCallBack<BankCardAccountBean>(callBack));
    }

    /*
    *
    * page	    1	分页的页码
    * */
    public void getLoadFundInfo(int page, DataCallBack<BalanceBean> callBack) {
        // Although it takes a page number, the reply is a single BalanceBean rather than a list.
        Call<ApiResponseBean<BalanceBean>> call = BankApi.getInstance().getLoadFundInfo(page);
        addApiCall(call);
        call.enqueue(new ApiCallBack<BalanceBean>(callBack));
    }


    /*充值记录
        * @param feeTypeList	1,2	充值的费用类型
        * @param page	1	分页的页码
        * @param limit	20	每页数量
        * */

    public void getPayDetail(int feeTypeList, int page, int limit, DataListCallBack<PayDetailBean> callBack) {
        // feeTypeList is a single int here and goes out unchanged alongside page and limit.
        Call<ApiResponseListBean<PayDetailBean>> call = BankApi.getInstance().getPayDetail(feeTypeList, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<PayDetailBean>(callBack));
    }


    /*提现到银行卡借呗余额
        * balanceSum	提现借呗余额金额（元）
        * bankCardId	提现的银行卡ID
        * withDrawPassWord	提现密码*/

    public void getBalancewithdraw(double balanceSum, String bankCardId, String withDrawPassWord, DataCallBack<BalanceBean> callBack) {
        // balanceSum is a double in yuan and is sent as is; no rounding or positivity check
        // happens here.
        Call<ApiResponseBean<BalanceBean>> call = BankApi.getInstance().getBalancewithdraw(balanceSum, bankCardId, withDrawPassWord);
        addApiCall(call);
        call.enqueue(new ApiCallBack<BalanceBean>(callBack));
    }

    /*收益转入借呗余额
           * balanceSum	提现借呗余额金额（元）
           * withDrawPassWord	提现密码*/

    public void income2Balance(String balanceSum, String withDrawPassWord, DataCallBack<BalanceBean> callBack) {
        // Unlike getBalancewithdraw, the amount here is a String, so its formatting is left to the
        // caller.
        Call<ApiResponseBean<BalanceBean>> call = BankApi.getInstance().income2Balance(balanceSum, withDrawPassWord);
        addApiCall(call);
        call.enqueue(new ApiCallBack<BalanceBean>(callBack));
    }

    /*借呗余额提现-取消
          * payOrderId	支付单ID*/
    public void cancelBalancewithdraw(long payOrderId, DataCallBack<BalanceBean> callBack) {
        // Takes a long payOrderId, matching the Long in BalanceBean, whereas reRechargePay and
        // checkPayStatus take an int.
        Call<ApiResponseBean<BalanceBean>> call = BankApi.getInstance().cancelBalancewithdraw(payOrderId);
        addApiCall(call);
        call.enqueue(new ApiCallBack<BalanceBean>(callBack));
    }

    /*提现到银行卡收益余额
              * bankCardId	提现的银行卡ID
              * withDrawPassWord	提现密码*/

    public void getDispoiwithdraw(String bankCardId, String withDrawPassWord, DataCallBack<BalanceBean> callBack) {
        // There is no amount parameter; only the card id and password are sent.
        Call<ApiResponseBean<BalanceBean>> call = BankApi.getInstance().getDispoiwithdraw(bankCardId, withDrawPassWord);
        addApiCall(call);
        call.enqueue(new ApiCallBack<BalanceBean>(callBack));
    }

    /*借呗余额提现-取消
          * payOrderId	支付单ID*/
    public void getBCanclePay(long payOrderId, DataCallBack<BalanceBean> callBack) {
        // Uses the same parameter and reply types as cancelBalancewithdraw but calls the separate
        // getBCanclePay endpoint.
        Call<ApiResponseBean<BalanceBean>> call = BankApi.getInstance().getBCanclePay(payOrderId);
        addApiCall(call);
        call.enqueue(new ApiCallBack<BalanceBean>(callBack));
    }


    /*
        * 借呗充值
         *amount,feeType,payType,safePwd
        * */
    public void chargeBalance(Double amount, int feeType, int payType,
                              String safePwd, DataCallBack<PayOrderBean> callBack) {
        // amount is a boxed Double, so a null is passed through to BankApi instead of failing
        // here.
        Call<ApiResponseBean<PayOrderBean>> call = BankApi.getInstance().chargeBalance(amount, feeType, payType, safePwd);
        addApiCall(call);
        call.enqueue(new ApiCallBack<PayOrderBean>(callBack));
    }


    //再次充值

    public void reRechargePay(int payOrderId, int payType, String withDrawPassword, DataCallBack<PayOrderBean> callBack) {
        // The reply is a PayOrderBean, the same type chargeBalance returns.
        Call<ApiResponseBean<PayOrderBean>> call = BankApi.getInstance().reRechargePay(payOrderId, payType, withDrawPassword);
        addApiCall(call);
        call.enqueue(new ApiCallBack<PayOrderBean>(callBack));
    }


    // 查询支付单状态
    public void checkPayStatus(int payOrderId, DataCallBack<PayDetailBean> callBack) {
        // Returns a single PayDetailBean, the type that getPayDetail lists.
        Call<ApiResponseBean<PayDetailBean>> call = BankApi.getInstance().checkPayStatus(payOrderId);
        addApiCall(call);
        call.enqueue(new ApiCallBack<PayDetailBean>(callBack));
    }







        /*
        * 银行卡信息补全
        * idCardNo	证件号
        * userName	用户姓名
        * mobileNo	银行卡预留手机号
        * bankCardNo	银行卡号
        * type	证件类型
        * bankName	银行名称
        * bankBranch	支行名称
        * pwd	输入密码*/

    public void getPayforbindingCard(String idCardNo, String userName, String mobileNo, String bankCardNo, String type, String bankName, String bankBranch, String pwd, DataCallBack<PayOrderBean> callBack) {
        // All eight fields are passed in this order; swapping two String arguments still compiles
        // but sends the wrong values.
        Call<ApiResponseBean<PayOrderBean>> call = BankApi.getInstance().getPayforbindingCard(idCardNo, userName, mobileNo, bankCardNo, type, bankName, bankBranch, pwd);
        addApiCall(call);
        call.enqueue(new ApiCallBack<PayOrderBean>(callBack));
    }


    /**
     * Fetches courtBean entries for the given type with no paging arguments, unlike getMincharge.
     */
    public void getMinBalance(int type, final DataListCallBack<courtBean> callBack) {
        Call<ApiResponseListBean<courtBean>> call = BankApi.getInstance().getMinBalance(type);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<courtBean>(callBack));
    }

    /**
     * Returns the charge options as courtBean entries for the given type, one page of limit entries.
     */
    public void getMincharge(int type, int page, int limit, final DataListCallBack<courtBean> callBack) {
        // Has the same reply type as getMinBalance but calls a different BankApi method and adds
        // page and limit.
        Call<ApiResponseListBean<courtBean>> call = BankApi.getInstance().getMincharge(type, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<courtBean>(callBack));
    }
}
