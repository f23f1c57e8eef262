/*
 * Pays for one order. start serialises the order to JSON and puts it in an Intent with a fee type,
 * and init decodes both. onCreate first asks the server whether the order is already paid and
 * closes if so, then loads the fee items, lists them and sums their total. The radio buttons set
 * payMode, and the submit button either opens a password dialog or calls submit directly. submit
 * then requests payment and, depending on the mode, closes, opens a web payment page or sends a
 * WeChat request. isPaying makes onResume re-query the payment status when the user returns, and a
 * PaySuccessEven on the EventBus closes the screen.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.CheckOrderPayBean;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.MoneyListBean;
import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.WebPayActivity;
import cn.evmerix.tongGuangYi.event.PaySuccessEven;
import cn.evmerix.tongGuangYi.view.orderMoneyListView.OrderMoneyListView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseHeadActivity {
    //支付方式（0:余额支付，1:微信，2:支付宝，3:银联）
    private static final int PayMode_YUE = 0;
    private static final int PAYMODE_WEIXIN = 1;
    private static final int PAYMODE_ALI = 2;
    private static final int PAYMODE_YINLIAN = 3;
    @BindView(R.id.pay_ali_rb)
    RadioButton payAliRb;
    @BindView(R.id.pay_wx_rb)
    RadioButton payWxRb;
    @BindView(R.id.pay_yue_r)
    RadioButton payYueRb;
    @BindView(R.id.pay_yinlian_rb)// 银联支付 screen
    RadioButton payYinLianRb;
    @BindView(R.id.pay_yibao_rb)    //易宝 screen
    RadioButton payYiBaoRb;
    @BindView(R.id.moneyList)
    LinearLayout mMoneyList;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.submitView)
    Button mSubmitView;
    public static boolean PayAliFlag=false; //支付宝支付状态监听
    public static boolean PayWeiXinFlag=false;//微信支付状态监听
    private OrderRepository mOrderRepository;
    private CreateOrderBean mCreateOrderBean;

    /**
     * Stays at balance payment until a radio button is tapped.
     */
    private int payMode = PayMode_YUE; // 默认余额支付

    /**
     * Read from "REQUEST_TYPE" with -1 as the default, so a missing extra makes submit refuse with
     * a toast.
     */
    private int feeType;

    private List<MoneyListBean> mMoneyListBeans;
    /**
     * Set by submit and cleared only by a status query that reports the order as paid; while true,
     * every onResume re-queries the payment status.
     */
    private boolean isPaying=false;//是否正在支付
    /**
     * Holds the password typed in the dialog just long enough for submit to pass it to
     * paymentOrder; it is null in the wallet modes.
     */
    public String confirmPsd;//密码
    //提交订单
    public static void start(Context context, CreateOrderBean pCreateOrderBean, int payFeeType) {
        Intent intent = new Intent(context, PayActivity.class);
        // The keys "EXTRAS_BEAN" and "REQUEST_TYPE" must match those read in init.
        intent.putExtra("EXTRAS_BEAN", GsonUtil.objectToJson(pCreateOrderBean));
        intent.putExtra("REQUEST_TYPE",payFeeType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mOrderRepository = new OrderRepository();
        getBaseHeadView().showTitle("支付");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // init must run before the two requests below, since both read the order id from
        // mCreateOrderBean.
        init();
        payStartStatus();
        moneyList();
    }

    private void init() {
        mCreateOrderBean = GsonUtil.jsonToBean(getIntent().getStringExtra("EXTRAS_BEAN"), CreateOrderBean.class);
        feeType = getIntent().getIntExtra("REQUEST_TYPE", -1);
    }

    /**
     * 获取预支付  费用详情
     */
    private void moneyList() {
        // 服务器未出结果
        getBaseLoadingView().showLoading();

        // Each returned item becomes one row, and the receivable values are summed into a float
        // total.
        mOrderRepository.submitMoneyList(mCreateOrderBean.getOrderId(), new DataListCallBack<MoneyListBean>() {
            @Override
            public void onSuccess(List<MoneyListBean> data, boolean isHasNext) {
                // On null data the list and show_total keep their old values, so the dialog would
                // show the initial 0.0.
                if (data != null) {
                    mMoneyListBeans = data;
                    mMoneyList.removeAllViews();
                    float total = 0;
                    for (int i = 0; i < data.size(); i++) {
                        OrderMoneyListView listView = new OrderMoneyListView(PayActivity.this);
                        listView.setMoneyTitle(data.get(i).getName());
                        // Html.fromHtml("&yen") produces the yen sign, which is put before each
                        // amount.
                        listView.setMoney(String.format("%s %s", Html.fromHtml("&yen").toString(), data.get(i).getReceivableValue()));
                        total += data.get(i).getReceivableValue();
                        mMoneyList.addView(listView);
                    }
                    // The total is joined as a float string, not formatted, so items of 80 and 20
                    // show "100.0" after the yen sign.
                    tvOrderPrice.setText(Html.fromHtml("&yen").toString() + total);
                    // Stored so that the password dialog can show the same amount.
                    show_total = total;//数组元素求和
                }

            }

            @Override
            public void onError(ApiErrorBean response) {
                // A failed fee load only shows the message; the screen stays open and submitting
                // is still possible.
                ToastHelper.ShowToast(response.getInfo(), PayActivity.this);
            }

            @Override
            public void onComplete() {
                getBaseLoadingView().hideLoading();
            }
        });
    }

    /**
     * 获取预支付类型, 订单ID，支付方式，房间费用类型，确认密码
     */
    private void submit() {
        if (feeType != -1) {
            // Set before the request is sent, so leaving for an external payment app and returning
            // triggers a status query in onResume.
            isPaying = true;
            showProgressDialog();
            if (payMode == PayMode_YUE) {
                // For balance payment only the (data, info) overload acts: it shows the server's
                // info text and closes the screen. The single-argument onSuccess is left empty.
                mOrderRepository.paymentOrder(mCreateOrderBean.getOrderId(), payMode, feeType, confirmPsd, new DataCallBack<PayOrderBean>() {

                    @Override
                    public void onSuccess(PayOrderBean data, String info) {
                        super.onSuccess(data, info);
                        ToastHelper.ShowToast(info,PayActivity.this);
                        finish();
                    }

                    @Override
                    public void onSuccess(PayOrderBean data) {
                    }

                    @Override
                    public void onError(ApiErrorBean response) {
                        ToastHelper.ShowToast(response.getInfo(), PayActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                        // Re-enabled after every attempt, whether it succeeded or failed, because
                        // onViewClicked disabled it.
                        mSubmitView.setEnabled(true);
                    }
                });
            }else {
                // 非余额支付 支付宝，微信，易宝，银联
                mOrderRepository.paymentOrder(mCreateOrderBean.getOrderId(), payMode, feeType, confirmPsd, new DataCallBack<PayOrderBean>() {
                    @Override
                    public void onSuccess(PayOrderBean data) {
                        if (data != null) {
                            // The URL mode needs a non-empty url from the server and opens it in
                            // WebPayActivity together with the order id.
                            if (payMode == PAYMODE_YINLIAN) { //  银联支付
                                if (TextUtils.isEmpty(data.url)) {
                                    ToastHelper.ShowToast("服务器数据错误", PayActivity.this);
                                } else {
                                    WebPayActivity.open(PayActivity.this,data.url, mCreateOrderBean.getOrderId());
                                }

                            }else if (data.code == 1 & payMode == PAYMODE_WEIXIN) {
                                // 0:支付失败，1:支付成功，2:支付中
                                System.out.println("开始微信支付");
                                payWeiXin(data);
                            } else if (data.code == 1 & payMode == PAYMODE_ALI) {
                                System.out.println("开始支付宝支付");
                                payAli(data);
                            } else {
                                // Any other result, such as code 0 or 2 in a wallet mode, is
                                // reported as nothing to pay and closes the screen.
                                ToastHelper.ShowToast("该订单暂无需要支付的费用",PayActivity.this);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiErrorBean response) {
                        ToastHelper.ShowToast(response.getInfo(), PayActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                        mSubmitView.setEnabled(true);
                    }
                });
            }
        } else {
            ToastHelper.ShowToast("未获取到费用类型",this);
        }
    }

    // 接收 银联支付成功的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PaySuccessEven even) {
        // Delivered on the main thread; the subscription is registered in onCreate and removed in
        // onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOrderRepository.onDestroy();
        // Unregistering here matches the register call in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    //=================支付问题=============
    @OnClick({R.id.submitView, R.id.pay_yue_r, R.id.pay_yinlian_rb, R.id.pay_yibao_rb, R.id.pay_wx_rb, R.id.pay_ali_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitView:// 提交订单
                // Balance and URL modes go through the password dialog, which calls submit only
                // after checking the input; wallet modes submit at once. Any submit tap disables
                // the button, even when payMode matches neither branch.
                if (payMode == PayMode_YUE | payMode == PAYMODE_YINLIAN) {
                    ///判断支付密码是否合法,支付
                    showConfigDialog();
                } else if (payMode == PAYMODE_WEIXIN | payMode == PAYMODE_ALI) {
                    submit();
                }
                mSubmitView.setEnabled(false);//禁止再次提交
                break;
            case R.id.pay_yue_r: //余额支付
                payMode = PayMode_YUE;
                break;
            case R.id.pay_yinlian_rb: // 银联支付
                payMode = PAYMODE_YINLIAN;
                break;
            case R.id.pay_yibao_rb: // 易宝支付
                // This button sets the same mode as the bank-card button, so both take the URL
                // path in submit and both ask for a password.
                payMode = PAYMODE_YINLIAN;
                break;
            case R.id.pay_wx_rb: // 微信支付
                payMode = PAYMODE_WEIXIN;
                break;
            case R.id.pay_ali_rb: //支付宝支付
                payMode = PAYMODE_ALI;
                break;
        }
    }

    /**************支付模块*****************/
    /**
     * 微信支付,支付宝支付，查询支付状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only after a payment was started, so the first resume after onCreate does not re-query;
        // payStartStatus has already checked.
        if (isPaying){
            payStatus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (PayAliFlag) {
        }
    }

    //支付宝支付
    private void payAli(PayOrderBean data) {

    }

    //微信支付
    private void payWeiXin(PayOrderBean data) {
        // The same app id is used for createWXAPI, registerApp and req.appId.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        if (!isWeChatAppInstalled(this, api)) {
            ToastHelper.ShowToast("微信客户端未安装", this);
        } else {
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            // Every request field except appId is copied unchanged from the server's PayOrderBean.
            req.partnerId = data.partnerid;
            req.prepayId = data.prepayid;
            req.packageValue = data.packageValue;
            req.nonceStr = data.noncestr;
            req.timeStamp = data.timestamp;
            req.sign = data.sign;
             api.sendReq(req);
        }
    }

    public static boolean isWeChatAppInstalled(Context context, IWXAPI api) {
        // When the SDK reports the client as missing or unsupported, the installed packages are
        // scanned for the WeChat package name, compared case-insensitively. A match returns true
        // even if the SDK called the API unsupported.
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 在服务器没有回调之前进行的查询
     */
    private void payStartStatus() {
        // Only code 1 (already paid) is acted on, with a toast and closing; other codes leave the
        // screen open.
        int pOrderId = mCreateOrderBean.getOrderId();
        showProgressDialog("正在查询支付状态");
        mOrderRepository.getCheckOrderPay(pOrderId, 1, new DataCallBack<CheckOrderPayBean>() {

            @Override
            public void onSuccess(CheckOrderPayBean data) {
                dismissProgressDialog();
                if (data != null) {
                    switch (data.code) {
                        case 1://查询成功且订单已经支付
                            ToastHelper.ShowToast("报关订单费用已支付",PayActivity.this);
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), PayActivity.this);
                // Disables submit on a failed query; onComplete below enables it again.
                mSubmitView.setEnabled(false);//  如果不需要要支付，禁止提交订单
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
                mSubmitView.setEnabled(true);
            }
        });
    }

    /**
     * 服务器返回回调之后查询用日志
     */
    private void payStatus() {
        int pOrderId = mCreateOrderBean.getOrderId();

        showProgressDialog("正在查询支付状态");
        mOrderRepository.getCheckOrderPay(pOrderId, 1, new DataCallBack<CheckOrderPayBean>() {

            @Override
            public void onSuccess(CheckOrderPayBean data) {
                dismissProgressDialog();
                if (data != null) {
                    // Code 0 closes the screen. Code 1 disables submit and, while isPaying, clears
                    // it and closes. Code 2 only shows a toast and leaves isPaying set, so the
                    // next resume queries again.
                    switch (data.code) {
                        case 0://查询成功且订单支付失败
                            ToastHelper.ShowToast("支付失败",PayActivity.this);
                            finish();
                            break;
                        case 1://查询成功且订单已经支付
                            ToastHelper.ShowToast("报关订单费用已支付",PayActivity.this);
                            mSubmitView.setEnabled(false);//支付成功,禁止提交订单
                            if (isPaying) {
                                // Clearing the flag stops later resumes from querying again.
                                isPaying = false;
                                finish();
                            }
                            break;
                        case 2://查询成功且订单正在支付
                            ToastHelper.ShowToast("报关订单费用正在支付",PayActivity.this);
                            break;
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), PayActivity.this);
                mSubmitView.setEnabled(false);//禁止提交订单
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
                mSubmitView.setEnabled(true);
            }
        });
    }

    /**
     * Written by moneyList and read by showConfigDialog for the amount it shows.
     */
    public float show_total;
    //自己拼写安全输入框
    public void showConfigDialog() {
        //1,new一个警告框
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        // The dialog is built before the view is attached. setCancelable(false) means back cannot
        // dismiss it, so only the cancel button closes it without paying and enables submit again.
        final AlertDialog dialog = mBuilder.create();
        //2,把布局文件转成view对象
        View view = View.inflate(this, R.layout.pw_dialog, null);
        //3,把布局文件内容设置给dialog
        dialog.setView(view);
        //4,是否禁用取消
        dialog.setCancelable(false);
        //5,显示dialog
        dialog.show();
        //6,取出view上控件的引用
        Button bt_submit = (Button) view.findViewById(R.id.bt_submit);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        TextView amountView = (TextView) view.findViewById(R.id.payview);
        TextView pay_type=(TextView)view.findViewById(R.id.pay_type);
        pay_type.setText("支付订单");
        amountView.setText((Html.fromHtml("&yen").toString()) + show_total+"元");
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password field is looked up on each click, and its text is copied into
                // confirmPsd.
                EditText et_confirm_psd = (EditText) view.findViewById(R.id.et_confirm_psd);
                confirmPsd = et_confirm_psd.getText().toString();
                if (!TextUtils.isEmpty(confirmPsd)) {

                    // A length of 6 to 16 inclusive is accepted, e.g. 5 characters are rejected
                    // and 6 pass. On a wrong format the dialog stays open for another try.
                    if (confirmPsd.length() >= 6 & confirmPsd.length() <= 16) {
                        dialog.dismiss();
                        submit(); //提交订单
                        // submit has already passed the password to paymentOrder as an argument,
                        // so clearing the field afterwards does not change the request sent.
                        confirmPsd = null;
                    } else {
                        ToastHelper.ShowToast("密码格式不正确", PayActivity.this);
                    }
                } else {
                    ToastHelper.ShowToast("请输入密码", PayActivity.this);
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling undoes the disable from onViewClicked, since no request was sent that
                // could re-enable the button.
                mSubmitView.setEnabled(true); //点击取消的时候，恢复订单按钮的事件使用
            }
        });
    }
}
