/*
 * Shows one payment or withdrawal record passed in through intent extras, and lets the user cancel
 * a pending withdrawal, cancel a pending payment or pay it again. onCreate copies the extras into
 * fields. Then initView fills the labels, initHead adds the header actions for status 10 or 0, and
 * initListener wires the bottom buttons. Paying again runs through initBottom, which sets paymode
 * by fee type. It then either opens showConfigDialog, whose submit runs submitPayment, or calls
 * reRechargePay directly and passes the result to payWeiXin. The shared isPaying flag makes
 * onResume re-query the status through payStatus when the user comes back to this screen.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.base.view.IosBottomDialog;
import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.WebPayActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * The status, paymode and feeType codes come from the launching screen and steer every later
 * branch: status picks the header action and the status label, paymode the payment route, and
 * feeType the options offered.
 */
public class payMessage_deta extends BaseHeadActivity {


    /**
     * Created in onCreate only when still null, used for every server call on this screen, and
     * released through its own onDestroy when the activity is destroyed.
     */
    public BankcardRepository mBankcardRepository;
    public TextView text_payorderid, text_goodsname, text_usernaem, text_senddate, text_paymode, text_amount, text_status;
    /**
     * content and show_total are copies of goodsname and amount made in onCreate for the password
     * dialog; confirmPsd holds the password typed there until showConfigDialog clears it.
     */
    public String goodsname, content, username, senddate, payorderId, pwd, confirmPsd;
    /**
     * amount is shown with two decimals in initView, while show_total is concatenated raw in the
     * password dialog, so 12.5 reads 12.50 on the screen and 12.5 in the dialog.
     */
    public double amount, show_total;
    public Button commitView1;
    private Button btn_cancelPayment, btn_continueToPay; // 历史账单中，取消和再次付款的按钮
    /**
     * Container of the cancel and pay-again buttons; beforeOperationPayStatus is the only code
     * that makes it visible.
     */
    private LinearLayout ll_bottomBtn;
    /**
     * paymode starts as the record's method code from the intent and is mapped to a label in
     * initView. Before a new payment, initBottom overwrites it with 0 for balance, 1 for WeChat or
     * 3 for bank card.
     */
    public int paymode, status, feeType;
    /**
     * The record id is sent as a long to both cancel calls but narrowed with intValue for the
     * payment and status calls, so values beyond the int range wrap. It is 0 when the extra is
     * missing.
     */
    public long id;
    /**
     * One builder is shared by both confirmation dialogs; each call sets the message and both
     * buttons again before show(), so a dialog never keeps the other's listeners.
     */
    AlertDialog.Builder dialogBuilder;
    /**
     * Set when a payment request starts; while it is true, every onResume calls payStatus, and
     * payStatus clears it only on status 1.
     */
    public boolean isPaying = false;
    /**
     * 1 only from the bank card option in the fee type 3 and 4 menu until submitPayment opens the
     * web page; otherwise 0.
     */
    public int charge = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0, so a record launched without a status counts as a pending
        // payment and triggers the status query in initHead.
        status = getIntent().getIntExtra("status", 0);
        paymode = getIntent().getIntExtra("payMode", 0);
        payorderId = getIntent().getStringExtra("payOrderId");
        goodsname = getIntent().getStringExtra("goodsname");
        content = goodsname;
        username = getIntent().getStringExtra("username");
        senddate = getIntent().getStringExtra("sendDate");
        amount = getIntent().getDoubleExtra("amount", 0);
        show_total = amount;
        id = getIntent().getLongExtra("id", 0);
        feeType = getIntent().getIntExtra("feeType", 0);

        if (mBankcardRepository == null) {
            mBankcardRepository = new BankcardRepository();
        }
        // initView must run first because it calls setContentView and finds the buttons that
        // initListener wires and that the status query in initHead may reveal.
        initView();
        initHead();
        initListener();
    }

    private void initListener() {
        // 取消支付流程
        btn_cancelPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming calls getBCanclePay for this record; see showCancelPaymentDialog.
                showCancelPaymentDialog("温馨提示：确定取消支付该订单吗？");

            }
        });
        // 继续支付流程
        btn_continueToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment method sheet, whose options depend on feeType.
                initBottom();
            }
        });

    }

    private void initHead() {
        getBaseHeadView().showTitle("明细");
        // 左侧返回按钮
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 右侧按钮
        if (status == 10) {
            getBaseHeadView().showHeadRightButton("取消提现", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new IosBottomDialog.Builder(payMessage_deta.this)
                            .setTitle("选择需要的操作", R.color.gray_aaa)
                            .addOption("取消提现", R.color.chk_blue_color,
                                    new IosBottomDialog.OnOptionClickListener() {
                                        @Override
                                        public void onOptionClick() {
                                            showCancelWithdrawDialog("温馨提示：确定取消提现吗");
                                        }
                                    }
                            ).create().show();
                }
            });
        } else if (status == 0) {
            beforeOperationPayStatus();
        }
    }

    /***
     * 点击继续付款后弹出的dialog下方弹框
     */
    private void initBottom() {
        // Fee types 0 to 2 offer balance, WeChat and bank card; 3 and 4 drop the balance option; 5
        // only shows a toast; any other value opens nothing. The single | evaluates every
        // comparison, which gives the same result as || here.
        if (feeType == 0 | feeType == 1 | feeType == 2) {
            new IosBottomDialog.Builder(this).setTitle("选择支付方式", R.color.gray_aaa)
                    .addOption("余额支付", R.color.chk_blue_color,
                            new IosBottomDialog.OnOptionClickListener() {
                                @Override
                                public void onOptionClick() {
                                    //  充值
                                    paymode = 0;
                                    // paymode is set to 0 before the dialog opens, so the
                                    // submitPayment run from its submit button sends a balance
                                    // payment and can react to the balance success text.
                                    if (TextUtils.isEmpty(confirmPsd)) {
                                        showConfigDialog();
                                    }
                                }
                            })
                    .addOption("微信支付", R.color.chk_blue_color,
                            new IosBottomDialog.OnOptionClickListener() {
                                @Override
                                public void onOptionClick() {
                                    //  充值
                                    paymode = 1;
                                    // isPaying is set before the request so that returning from
                                    // the WeChat app runs payStatus in onResume; the request
                                    // passes whatever confirmPsd holds at that moment.
                                    isPaying = true;
                                    mBankcardRepository.reRechargePay(new Long(id).intValue(), paymode, confirmPsd, new DataCallBack<PayOrderBean>() {
                                        @Override
                                        public void onSuccess(PayOrderBean data) {
                                            // Code 1 means a WeChat order was created and is paid
                                            // through the SDK. Any other code means nothing is
                                            // left to pay and closes the screen. A null body does
                                            // nothing.
                                            if (data != null) {
                                                if (data.code == 1) {
                                                    System.out.println("开始微信支付");
                                                    payWeiXin(data);        // 微信支付
                                                } else {
                                                    ToastHelper.ShowToast("该订单暂无需要支付的费用", payMessage_deta.this);
                                                    finish();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(ApiErrorBean response) {
                                            // On error isPaying stays true, so the next onResume
                                            // still queries the status.
                                            ToastHelper.ShowToast(response.getInfo(), payMessage_deta.this);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                                }
                            })
                    .addOption("银行卡支付", R.color.chk_blue_color,
                            new IosBottomDialog.OnOptionClickListener() {
                                @Override
                                public void onOptionClick() {
                                    // paymode is set to 3 right after the dialog opens but before
                                    // the user can tap submit, so submitPayment sees 3 and opens
                                    // the web page. charge stays 0 here, so the page gets 1
                                    // through the else branch.
                                    if (TextUtils.isEmpty(confirmPsd)) {
                                        // 1. 设置密码对话框
                                        showConfigDialog();

                                    }
                                    paymode = 3;
                                }
                            })
                    .create().show();

        } else if (feeType == 3 | feeType == 4) {
            new IosBottomDialog.Builder(this).setTitle("选择支付方式", R.color.gray_aaa)
                    .addOption("微信支付", R.color.chk_blue_color,
                            new IosBottomDialog.OnOptionClickListener() {
                                @Override
                                public void onOptionClick() {
                                    //  充值
                                    paymode = 1;
                                    isPaying = true;
                                    // Only this branch shows the progress dialog before the WeChat
                                    // request; it is hidden once the server answers.
                                    showProgressDialog();
                                    // The request and its handling match the WeChat option above,
                                    // apart from the progress dialog.
                                    mBankcardRepository.reRechargePay(new Long(id).intValue(), paymode, confirmPsd, new DataCallBack<PayOrderBean>() {
                                        @Override
                                        public void onSuccess(PayOrderBean data) {
                                            dismissProgressDialog();
                                            if (data != null) {
                                                if (data.code == 1) {
                                                    System.out.println("开始微信支付");
                                                    payWeiXin(data);        // 微信支付
                                                } else {
                                                    ToastHelper.ShowToast("该订单暂无需要支付的费用", payMessage_deta.this);
                                                    finish();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(ApiErrorBean response) {
                                            ToastHelper.ShowToast(response.getInfo(), payMessage_deta.this);
                                            dismissProgressDialog();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                                }
                            })
                    .addOption("银行卡支付", R.color.chk_blue_color,
                            new IosBottomDialog.OnOptionClickListener() {
                                @Override
                                public void onOptionClick() {
                                    // paymode and charge are set only inside this check, so if
                                    // confirmPsd still held text, tapping this option would
                                    // neither set them nor open the dialog.
                                    if (TextUtils.isEmpty(confirmPsd)) {
                                        // 1. 设置密码对话框
                                        paymode = 3;
                                        // charge = 1 marks the top-up flow, so submitPayment opens
                                        // WebPayActivity with the extra charge argument; it is
                                        // reset to 0 once that page is opened.
                                        charge = 1; // 充值流程
                                        showConfigDialog();
                                    }
                                }
                            })
                    .create().show();

        } else if (feeType == 5) {
            // Fee type 5 offers no payment option at all.
            ToastHelper.ShowToast("该订单需要重新发起绑卡操作", this);
        }
    }

    /**
     * 1.  初始化界面数据
     */
    private void initView() {
        // setContentView has to come before every findViewById lookup, or the lookups would return
        // null.
        setContentView(R.layout.activity_pay_message_deta);
        text_amount = (TextView) findViewById(R.id.amount);
        text_goodsname = (TextView) findViewById(R.id.goodsname);
        text_payorderid = (TextView) findViewById(R.id.oriderid_te);
        text_senddate = (TextView) findViewById(R.id.senddate);
        text_usernaem = (TextView) findViewById(R.id.username_te);
        text_paymode = (TextView) findViewById(R.id.paymode);
        text_status = (TextView) findViewById(R.id.paystatus);
        commitView1 = (Button) findViewById(R.id.commitView);
        ll_bottomBtn = (LinearLayout) findViewById(R.id.ll_bottomBtn);
        btn_cancelPayment = (Button) findViewById(R.id.btn_cancelPayment);
        btn_continueToPay = (Button) findViewById(R.id.btn_continueToPay);
        // Codes 0 to 6 map to labels; any other value leaves the layout's own text.
        if (paymode == 0) {
            text_paymode.setText("余额支付");
        } else if (paymode == 1) {
            text_paymode.setText("App微信");
        } else if (paymode == 2) {
            text_paymode.setText("App支付宝");
        } else if (paymode == 3) {
            text_paymode.setText("App快捷支付");
        } else if (paymode == 4) {
            text_paymode.setText("Web快捷支付");
        } else if (paymode == 5) {
            text_paymode.setText("Web微信扫码");
        } else if (paymode == 6) {
            text_paymode.setText("Web支付宝");
        }
        // String.format without a locale follows the device locale; for example 8.5 becomes 8.50.
        text_amount.setText(String.format("%.2f", amount));
        text_usernaem.setText(username);
        text_senddate.setText(senddate);
        text_payorderid.setText(payorderId);
        text_goodsname.setText(goodsname);
        // Status 0 and 10 read as pending, 1 and 11 as completed, and every other value as closed;
        // a withdrawal with status 10 therefore shows as pending.
        if (status == 0 | status == 10)
            text_status.setText("待处理");
        else if (status == 1 | status == 11)
            text_status.setText(" 已完成");
        else text_status.setText("已关闭");
    }

    /***
     * 取消提现 Dialog
     * @param text 弹框文字
     */
    public void showCancelWithdrawDialog(String text) {
        // The builder is created on first use and shared with showCancelPaymentDialog.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
        }
        dialogBuilder.setMessage(text).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With an id of 0, the default when the extra is missing, the confirm button only
                // closes the dialog.
                if (payMessage_deta.this.id != 0) {
                    mBankcardRepository.cancelBalancewithdraw(id, new DataCallBack<BalanceBean>() {
                        @Override
                        public void onSuccess(BalanceBean data) {
                            // A null body ends the call without a toast, and the screen stays
                            // open.
                            if (data != null) {
                                System.out.print(data.toString());
                                // Logs the sum of the three balances in the response; for example
                                // 100, 20 and 5 log 125.
                                Log.e("Tag", "" + (data.getBalance() + data.getDepositBalance() + data.getFrozenBalance()));
                                ToastHelper.ShowToast("取消提现成功", payMessage_deta.this);
                                finish();
                            }
                        }

                        @Override
                        public void onError(ApiErrorBean response) {
                            ToastHelper.ShowToast(response.getInfo(), payMessage_deta.this);
                        }

                        @Override
                        public void onComplete() {
                            // onComplete hides the base loading view.
                            getBaseLoadingView().hideLoading();
                        }
                    });
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /***
     * 取消订单Dialog
     * @param text 取消订单弹框文字
     */
    public void showCancelPaymentDialog(String text) {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
        }
        dialogBuilder.setMessage(text).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (payMessage_deta.this.id != 0) {
                    // Sends the record id as a long, unlike the payment calls, which narrow it to
                    // int.
                    mBankcardRepository.getBCanclePay(id, new DataCallBack<BalanceBean>() {
                        @Override
                        public void onSuccess(BalanceBean data) {
                            if (data != null) {
                                System.out.print(data.toString());
                                Log.e("Tag", "" + (data.getBalance() + data.getDepositBalance() + data.getFrozenBalance()));
                                // On success the screen closes with a toast saying the payment
                                // channel was closed.
                                ToastHelper.ShowToast("关闭支付通道成功", payMessage_deta.this);
                                finish();
                            }
                        }

                        @Override
                        public void onError(ApiErrorBean response) {
                            ToastHelper.ShowToast(response.getInfo(), payMessage_deta.this);
                        }

                        @Override
                        public void onComplete() {
                            getBaseLoadingView().hideLoading();
                        }
                    });
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs only after a payment was started; the first onResume after onCreate sees
        // isPaying as false.
        if (isPaying) {
            payStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repository's own onDestroy runs after the superclass teardown.
        mBankcardRepository.onDestroy();
    }

    /**
     * 微信支付
     */
    private void payWeiXin(PayOrderBean data) {
        // The same app id string is used to create the API object, register the app and fill the
        // request.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If the check fails, only a toast is shown; isPaying stays true, so returning to the
        // screen still queries the status.
        if (!isWeChatAppInstalled(this, wxapi)) {
            ToastHelper.ShowToast("微信客户端未安装", this);
        } else {
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            // The remaining request fields are copied unchanged from the server's order response;
            // sendReq hands the request to the WeChat app, and the result is read later through
            // payStatus in onResume.
            payReq.partnerId = data.partnerid;
            payReq.prepayId = data.prepayid;
            payReq.packageValue = data.packageValue;
            payReq.nonceStr = data.noncestr;
            payReq.timeStamp = data.timestamp;
            payReq.sign = data.sign;
            wxapi.sendReq(payReq);
        }
    }

    /**
     * Returns true when the SDK reports the app as installed and supporting the API. Otherwise it
     * scans all installed packages for the WeChat package name, ignoring case. A client found only
     * by the scan therefore still counts as installed.
     */
    public static boolean isWeChatAppInstalled(Context context, IWXAPI iapi) {
        boolean installed = false;
        if (iapi.isWXAppInstalled() && iapi.isWXAppSupportAPI()) {
            installed = true;
        } else {
            PackageManager pManager;
            List<PackageInfo> pgList;
            pManager = context.getPackageManager();
            // Flag 0 asks for no extra package details; the null check guards the loop.
            pgList = pManager.getInstalledPackages(0);
            if (pgList != null) {
                for (int i = 0; i < pgList.size(); i++) {
                    String pn = pgList.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        installed = true;
                        break;
                    }
                }
            }
        }
        return installed;
    }

    /***
     * 1.  点击立即支付弹出的密码输入框
     */
    public void showConfigDialog() {
        // Uses the support library dialog, unlike the framework AlertDialog used for the cancel
        // confirmations. With setCancelable(false), only the cancel button or a valid submit
        // closes it.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        final View view = View.inflate(this, R.layout.pw_dialog, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();

        Button bt_submit = (Button) view.findViewById(R.id.bt_submit);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        TextView amountView = (TextView) view.findViewById(R.id.payview);
        TextView pay_type = (TextView) view.findViewById(R.id.pay_type);
        // Concatenating with an empty string shows the text null when goodsname was missing from
        // the intent.
        pay_type.setText("" + content);
        // show_total is appended without formatting, so 12.5 shows as 12.5 followed by 元, unlike
        // the two-decimal amount label.
        amountView.setText(Html.fromHtml("&yen").toString() + show_total + "元");
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when submit is tapped, not when the dialog opens.
                EditText et_confirm_psd = (EditText) view.findViewById(R.id.et_confirm_psd);
                confirmPsd = et_confirm_psd.getText().toString();
                if (!TextUtils.isEmpty(confirmPsd)) {
                    // Accepts 6 to 16 characters inclusive: 5 and 17 are rejected, 6 and 16
                    // accepted. A rejected value stays in confirmPsd after the toast.
                    if ((confirmPsd.length() >= 6) & confirmPsd.length() <= 16) {
                        dialog.dismiss();
                        submitPayment();
                        // The password is cleared right after submitPayment() starts the request,
                        // so every payment asks for it again, and the checks in initBottom that
                        // test for an empty confirmPsd find it empty on the next tap.
                        confirmPsd = null;
                    } else {
                        ToastHelper.ShowToast("密码格式不正确", payMessage_deta.this);
                    }
                } else {
                    ToastHelper.ShowToast("请输入密码", payMessage_deta.this);
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 7. 提交密码
     */
    private void submitPayment() {
        // isPaying is set before the request so that returning from WebPayActivity runs payStatus
        // in onResume.
        isPaying = true;
        showProgressDialog();

        // confirmPsd is read here, synchronously, before showConfigDialog clears it after this
        // method returns.
        mBankcardRepository.reRechargePay(new Long(id).intValue(), paymode, confirmPsd, new DataCallBack<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean data, String info) {
                // The two-argument callback carries the server's info text. A balance payment
                // closes the screen only when that text contains the balance success phrase.
                super.onSuccess(data, info);
                if ((paymode == 0) & info.contains("余额支付成功")) {
                    ToastHelper.ShowToast("余额支付成功", payMessage_deta.this);
                    finish();
                }

            }

            @Override
            public void onSuccess(PayOrderBean data) {
                dismissProgressDialog();
                if (data != null) {
                    // A bank card payment needs a url from the server: with one, WebPayActivity
                    // opens with the record id; without one, a toast asks the user to try later.
                    // Other paymodes do nothing in this callback.
                    if ((paymode == 3) & !TextUtils.isEmpty(data.url)) {
                        if (charge == 1) {         // 充值流程
                            // Here charge is 1, so both branches pass 1 to the page.
                            WebPayActivity.open(payMessage_deta.this, data.url, new Long(id).intValue(), charge);
                            charge = 0;
                        } else {
                            // An order fee's record too: the page checks this record's status by its id.
                            WebPayActivity.open(payMessage_deta.this, data.url, new Long(id).intValue(), 1);
                        }
                    } else if ((paymode == 3) & TextUtils.isEmpty(data.url)) {
                        ToastHelper.ShowToast("调取易宝支付失败，请稍后操作", payMessage_deta.this);
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // On error the progress dialog closes but isPaying stays true, so the next
                // onResume still queries the status.
                ToastHelper.ShowToast(response.getInfo(), payMessage_deta.this);
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 刷新支付状态
     */
    private void payStatus() {
        // The long id is narrowed to int for the status call.
        int orderId = new Long(id).intValue();
        showProgressDialog("正在查询支付状态");
        mBankcardRepository.checkPayStatus(orderId, new DataCallBack<PayDetailBean>() {
            @Override
            public void onSuccess(PayDetailBean data) {
                dismissProgressDialog();
                if (data != null) {
                    // Status 0 closes the screen. Status 1 closes it while isPaying is true, which
                    // it always is when called from onResume. Status 2 keeps the screen open, and
                    // any other value only hides the dialog.
                    switch (data.getStatus()) {
                        case 0:  // 失败
                            ToastHelper.ShowToast("支付失败", payMessage_deta.this);
                            finish();
                            break;
                        case 1:
                            ToastHelper.ShowToast("订单费用已支付", payMessage_deta.this);
                            if (isPaying) {
                                isPaying = false;
                                finish();
                            }
                            break;
                        case 2:
                            ToastHelper.ShowToast("订单费用正在支付", payMessage_deta.this);
                            // isPaying stays true, so each later resume queries again until the
                            // status changes.
                            break;
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), payMessage_deta.this);
            }

            @Override
            public void onComplete() {
                // onComplete also dismisses the dialog, which covers the error path, where onError
                // does not dismiss it.
                dismissProgressDialog();
            }
        });

    }

    /***
     * 在明细头头进入之前，刷新该订单的支付状态
     */
    private void beforeOperationPayStatus() {
        // Runs from initHead for status 0 records, before the user can act on them.
        int orderId = new Long(id).intValue();
        showProgressDialog("正在查询支付状态");
        // Only the two-argument onSuccess is handled, because it is the one that hides the
        // progress dialog on success; the cancel and pay-again buttons appear only when the server reports
        // status 0 for this order.
        mBankcardRepository.checkPayStatus(orderId, new DataCallBack<PayDetailBean>() {
            @Override
            public void onSuccess(PayDetailBean data) {

            }

            @Override
            public void onSuccess(PayDetailBean data, String info) {
                dismissProgressDialog();
                if (data != null) {
                    // Any other status, or a null body, leaves the button row as the layout
                    // defines it.
                    if (data.getStatus() == 0) {
                        ll_bottomBtn.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), payMessage_deta.this);
                // On error the toast shows the server's message and the bottom buttons are not
                // revealed.
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
