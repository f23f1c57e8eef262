/*
 * Screen that pays a fixed amount, taken from the launching Intent, either into the account
 * balance or into the deposit, through a web payment page or the WeChat SDK. The "status" extra
 * picks the kind of top-up, the "key" extra gives the amount, and the radio rows set payMode. A
 * submit click either opens a password dialog that then calls submitPayment, or calls it directly
 * for WeChat. submitPayment asks BankcardRepository to create the charge and passes the returned
 * order to WebPayActivity or payWeiXin. The order id and the isPaying flag are kept so that, when
 * the screen resumes after the external payment, payStatus asks the server for the order's state
 * and closes the screen when it is failed or paid.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.WebPayActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class RechargeActivity extends BaseHeadActivity {

    @BindView(R.id.wechatLayout)
    RelativeLayout wechatLayout;
    @BindView(R.id.aliLayout)
    RelativeLayout aliLayout;
    @BindView(R.id.total_poundage_view)
    TextView total_charge;
    @BindView(R.id.chargeMoneyInputView)
    TextView chargeAccountView;
    @BindView(R.id.wechatView)
    RadioButton wechatView;
    @BindView(R.id.alipayView)
    RadioButton alipayView;
    @BindView(R.id.submitView)
    Button sibmitView;
    @BindView(R.id.total_money_view)
    TextView restmoney;
    public BankcardRepository mBankcardRepository;
    /**
     * Only the balance branch of submitPayment compares against this lower bound: 0.01 is rejected
     * with a toast and 0.02 passes.
     */
    public Double MINBALANCE = 0.02;
    public Double value;
    /**
     * payMode holds one of the PAYMODE_ constants, or 0 when nothing is chosen; onCreate starts it
     * at PAYMODE_YINLIAN.
     */
    public int feeType, payMode;
    /**
     * Holds the password typed in the dialog only between its submit click and the submitPayment
     * call that passes it to chargeBalance.
     */
    public String confirmPsd;
    public int status;
    /**
     * Order id from the last successful charge response, used by payStatus; it stays 0 until a
     * charge succeeds.
     */
    public int payOrderId = 0;
    /**
     * Set true when a charge request starts; onResume reads it to decide whether to query the
     * payment result, and payStatus clears it once the order is paid.
     */
    private boolean isPaying = false;
    /**
     * The Alipay row selects PAYMODE_YINLIAN, not PAYMODE_ALI; the chosen number goes to
     * chargeBalance as payMode.
     */
    private static final int PAYMODE_ALI = 2;
    private static final int PAYMODE_WEIXIN = 1;
    private static final int PAYMODE_YINLIAN = 3;
    /**
     * The -1 is replaced in onCreate by the "key" extra, which defaults to 0 when the Intent lacks
     * it.
     */
    public double amount = -1;
    /**
     * Copy of amount shown in the password dialog.
     */
    public double show_total = 0;
    /**
     * Read once when the activity object is constructed, so initView shows the account that was
     * logged in at that moment.
     */
    UserBean userBean = AccountRepository.getUser();


    /**
     * initView must run before initHead, because initHead writes to total_charge, which is only
     * bound after ButterKnife.bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 means balance top-up, 3 means deposit top-up; any other value leaves the title unset
        // and makes submitPayment do nothing.
        status = getIntent().getIntExtra("status", 0);
        amount = getIntent().getDoubleExtra("key", 0);
        show_total = amount;
        initView();
        initHead();
        initListener();
        // Starting with the Alipay radio checked and the web mode set means a mode is already
        // chosen before the user touches either row.
        alipayView.setChecked(true);
        payMode = PAYMODE_YINLIAN;
    }

    private void initListener() {

    }

    private void initHead() {
        getBaseHeadView().showBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
        // Status values other than 1 and 3 leave the header without a title.
        if (status == 1) {
            getBaseHeadView().showTitle("充值余额");
        } else if (status == 3) {
            getBaseHeadView().showTitle("充值保证金");
        }

        // Concatenating a double always gives a decimal part, e.g. an amount of 50 shows as
        // "50.0元".
        total_charge.setText(amount + "元");

    }

    /**
     * setContentView has to come first because ButterKnife looks the bound views up in the
     * inflated layout.
     */
    private void initView() {
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        chargeAccountView.setText("" + userBean.account);
    }

    /**
     * Tapping either the whole row or its radio selects the same mode; submit with a payMode other
     * than the three tested values does nothing.
     */
    @OnClick({R.id.submitView, R.id.wechatLayout, R.id.wechatView, R.id.aliLayout, R.id.alipayView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitView:
                // The web payment path first asks for the password through a dialog, which then
                // calls submitPayment; WeChat submits directly without a password.
                if (payMode == PAYMODE_YINLIAN) {
                    showConfigDialog();
                }else if (payMode == PAYMODE_WEIXIN) {
                    submitPayment();
                }else if (payMode == 0) {
                    ToastHelper.ShowToast("请选择好支付方式",this);
                }
                break;
            case R.id.wechatLayout:
            case R.id.wechatView:
                wechatView.setChecked(true);
                payMode = PAYMODE_WEIXIN;
                break;
            case R.id.aliLayout:
            case R.id.alipayView:
                alipayView.setChecked(true);
                payMode = PAYMODE_YINLIAN;
                break;

            default:
                break;
        }
    }

    /**
     * Builds the charge request from amount and the current payMode; feeType is 3 for balance and 4
     * for deposit. The amount string can never be empty because it is built from a double, e.g.
     * 0.0 becomes "0.0".
     */
    private void submitPayment() {
        // The balance and deposit branches differ in feeType, in the MINBALANCE check, and in
        // whether onError re-enables the submit button.
        if (status==1) {
            String amountText = "" + this.amount;
            if (TextUtils.isEmpty(amountText.trim())) {
                sibmitView.setEnabled(true);
            } else {
                value = Double.parseDouble(amountText);
                feeType = 3;
                if (payMode ==0) {
                    ToastHelper.ShowToast("请选择支付方式", this);
                    sibmitView.setEnabled(true);
                } else {
                    isPaying = true;
                    // E.g. amount 50.0 becomes "50.0", parses back to 50.0, passes 50.0 >= 0.02
                    // and the charge is sent with feeType 3.
                    if (value >= MINBALANCE) {
                        showProgressDialog();
                        mBankcardRepository.chargeBalance(value, feeType, payMode, confirmPsd, new DataCallBack<PayOrderBean>() {

                            @Override
                            public void onSuccess(PayOrderBean data) {
                                dismissProgressDialog();
                                // A null response only dismisses the progress dialog; nothing else
                                // changes.
                                if (data != null) {
                                    // Stored before branching so payStatus can look up this order
                                    // after the user returns from either the web page or WeChat.
                                    payOrderId = data.payOrderId;
                                    if (payMode == PAYMODE_YINLIAN) {
                                        if (TextUtils.isEmpty(data.url)) {
                                            ToastHelper.ShowToast("服务器数据错误",RechargeActivity.this);
                                        } else {
                                            WebPayActivity.open(RechargeActivity.this, data.url, data.payOrderId, 1);
                                        }
                                    } else {
                                        // Any code other than 1 is treated as nothing left to pay:
                                        // a toast is shown and the screen closes without starting
                                        // WeChat.
                                        if (data.code == 1) {
                                            System.out.println("开始微信支付");
                                            payWeiXin(data);
                                        } else {
                                            ToastHelper.ShowToast("该订单暂无需要支付的费用",RechargeActivity.this);
                                            finish();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiErrorBean response) {
                                // On failure the server's message is shown and the button is
                                // enabled again so the user can retry.
                                ToastHelper.ShowToast(response.getInfo(),RechargeActivity.this);
                                dismissProgressDialog();
                                sibmitView.setEnabled(true);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        ToastHelper.ShowToast("请填写正确的充值金额", this);
                    }
                }
            }
        }else if (status==3) {
            String amountText = "" + this.amount;
            if (TextUtils.isEmpty(amountText.trim())) {
                sibmitView.setEnabled(true);
            } else {
                value = Double.parseDouble(amountText);
                // Same flow as the balance branch, but with feeType 4 and no MINBALANCE lower
                // bound.
                feeType = 4;
                if (payMode ==0) {
                    ToastHelper.ShowToast("请选择支付方式", this);
                    sibmitView.setEnabled(true);
                } else {
                    isPaying = true;
                    showProgressDialog();
                    // This onError shows the message and dismisses the progress dialog without
                    // touching the submit button.
                    mBankcardRepository.chargeBalance(value, feeType, payMode, confirmPsd, new DataCallBack<PayOrderBean>() {

                        @Override
                        public void onSuccess(PayOrderBean data) {
                            dismissProgressDialog();
                            if (data != null) {
                                payOrderId = data.payOrderId;
                                if (payMode == PAYMODE_YINLIAN) {
                                    if (TextUtils.isEmpty(data.url)) {
                                        ToastHelper.ShowToast("服务器数据错误",RechargeActivity.this);
                                    } else {
                                        WebPayActivity.open(RechargeActivity.this, data.url, data.payOrderId, 1);
                                    }
                                } else {
                                    if (data.code == 1) {
                                        System.out.println("开始微信支付");
                                        payWeiXin(data);
                                    } else {
                                        ToastHelper.ShowToast("该订单暂无需要支付的费用",RechargeActivity.this);
                                        finish();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(ApiErrorBean response) {
                            ToastHelper.ShowToast(response.getInfo(),RechargeActivity.this);
                            dismissProgressDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                    }
                }

        }
    }

    /**
     * Hands the server's prepay data to the WeChat client; the result is not read here but through
     * payStatus when this screen resumes.
     */
    private void payWeiXin(PayOrderBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // If WeChat is missing only a toast is shown; isPaying stays true, so the next resume
        // still queries the order.
        if (!isWeChatAppInstalled(this, api)) {
            ToastHelper.ShowToast("微信客户端未安装", this);
        } else {

            api.registerApp("YOUR_WECHAT_APP_ID");

            // Every field except appId is copied unchanged from the server response, since the
            // server-side sign value is computed over them.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = data.partnerid;
            req.prepayId = data.prepayid;
            req.packageValue = data.packageValue;
            req.nonceStr = data.noncestr;
            req.timeStamp = data.timestamp;
            req.sign = data.sign;
            api.sendReq(req);
        }
    }

    /**
     * Returns true when the SDK reports an installed client that supports its API, otherwise falls
     * back to scanning installed packages for the WeChat package name, compared
     * case-insensitively. E.g. a client present but failing isWXAppSupportAPI is still found by
     * the scan and returns true; no match returns false.
     */
    public static boolean isWeChatAppInstalled(Context context, IWXAPI api) {
        boolean installed = false;
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            installed = true;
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

        return installed;
    }

    /**
     * The repository is created here, which runs after onCreate and before any click, so the
     * handlers always find it set; a new one is made on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBankcardRepository = new BankcardRepository();
        initData();
        // isPaying true means a charge was started earlier, so returning from the web page or
        // WeChat triggers a status query.
        if (isPaying) {
            payStatus();
        }
    }



    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository created by the most recent onResume.
        mBankcardRepository.onDestroy();
    }

    /**
     * Queries the order saved in payOrderId and acts on its status; the progress dialog is
     * dismissed in both onSuccess and onComplete.
     */
    private void payStatus() {
        showProgressDialog("正在查询支付状态");
        mBankcardRepository.checkPayStatus(payOrderId,new DataCallBack<PayDetailBean>() {
            @Override
            public void onSuccess(PayDetailBean data) {
                dismissProgressDialog();
                if (data != null) {
                    // 0 means failed and closes the screen, 1 means paid and closes it while
                    // isPaying is set, 2 means still in progress and keeps it open; any other
                    // value only dismisses the progress dialog.
                    switch (data.getStatus()) {
                        case 0:
                            ToastHelper.ShowToast("支付失败", RechargeActivity.this);
                            finish();
                            break;
                        // Disabling submit blocks a second charge for an order that is already
                        // paid.
                        case 1:
                            ToastHelper.ShowToast("订单费用已支付", RechargeActivity.this);
                            sibmitView.setEnabled(false);
                            if (isPaying) {
                                isPaying = false;
                                finish();
                            }
                            break;
                        case 2:
                            ToastHelper.ShowToast("订单费用正在支付", RechargeActivity.this);
                            break;
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), RechargeActivity.this);
                sibmitView.setEnabled(false);
            }

            // onComplete dismisses the progress dialog and re-enables submit.
            @Override
            public void onComplete() {
                dismissProgressDialog();
                sibmitView.setEnabled(true);
            }
        });

    }
    /**
     * Password prompt for the web payment path; a valid entry closes the dialog and starts
     * submitPayment.
     */
    public void showConfigDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RechargeActivity.this);
        final AlertDialog dialog = builder.create();
        final View view = View.inflate(RechargeActivity.this, R.layout.pw_dialog, null);
        dialog.setView(view);
        // Not cancelable, so only the submit and cancel buttons can close it.
        dialog.setCancelable(false);
        dialog.show();
        Button bt_submit = (Button) view.findViewById(R.id.bt_submit);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        TextView amountView = (TextView) view.findViewById(R.id.payview);
        TextView pay_type = (TextView) view.findViewById(R.id.pay_type);
        if (status==1){
            pay_type.setText("充值余额");
        }else if (status==3){
            pay_type.setText("充值保证金");
        }

        // Shows the yen sign from the HTML entity, then the amount, e.g. show_total 50.0 gives
        // "¥50.0元".
        amountView.setText(Html.fromHtml("&yen").toString() + show_total + "元");
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is looked up on each click so the current text is read.
                EditText et_confirm_psd = (EditText) view.findViewById(R.id.et_confirm_psd);
                confirmPsd = et_confirm_psd.getText().toString();
                if (!TextUtils.isEmpty(confirmPsd)) {
                    // Length must be 6 to 16 inclusive: 5 characters are rejected and 16 are
                    // accepted.
                    boolean validLength = confirmPsd.length() >= 6 & confirmPsd.length() <= 16;
                    if (validLength) {
                        dialog.dismiss();
                        submitPayment();
                        // The password is cleared right after submitPayment has passed it to
                        // chargeBalance, so it is not kept in the field.
                        confirmPsd = null;
                    } else {
                        ToastHelper.ShowToast("密码格式不正确", RechargeActivity.this);
                    }
                } else {
                    ToastHelper.ShowToast("请输入密码", RechargeActivity.this);
                }
            }
        });
        // Cancel only closes the dialog; payMode and the button state stay as they were.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
