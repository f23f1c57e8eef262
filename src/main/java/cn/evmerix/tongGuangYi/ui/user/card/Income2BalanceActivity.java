/*
 * Moves earnings into the account balance. The amount comes in as the "income" float extra, 0 when
 * absent, and is shown with two decimals; three shortcut labels fill the input with 20%, 50% or
 * all of it. Submit parses the input and, for a positive number, opens a confirmation dialog that
 * asks for a password of 6 to 16 characters before calling BankcardRepository.income2Balance.
 * Success closes both the dialog and the activity.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

public class Income2BalanceActivity extends BaseHeadActivity {
    TextView total_money_view, tvAll, tv2, tv5;
    TextView withdrawMoneyInputView;
    Button submitView;
    /**
     * Read once in initView; the display and all three shortcuts use this value.
     */
    float income;
    BankcardRepository mBankcardRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income2_balance);
        initHeader();
        initView();
        initListener();
    }

    private void initHeader() {
        getBaseHeadView().showTitle("收益转到余额");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        withdrawMoneyInputView = (TextView) findViewById(R.id.withdrawMoneyInputView);
        total_money_view = (TextView) findViewById(R.id.total_money_view);
        submitView = (Button) findViewById(R.id.submitView);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv2 = (TextView) findViewById(R.id.tv2);
        tvAll = (TextView) findViewById(R.id.tvAll);
        mBankcardRepository = new BankcardRepository();
        income = getIntent().getFloatExtra("income",0f);
        // Html.fromHtml turns the "&yen" entity into the yen sign, and the amount is shown with
        // two decimals.
        total_money_view.setText(String.format("可充值余额 %s %.2f", Html.fromHtml("&yen").toString(), income));
    }

    private void initListener() {
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With income 10 this fills in 2.00.
                withdrawMoneyInputView.setText(String.format("%.2f", income*0.2f));
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With income 10 this fills in 5.00.
                withdrawMoneyInputView.setText(String.format("%.2f", income*0.5f));
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full amount with two decimals, for example 10.00 for income 10.
                withdrawMoneyInputView.setText(String.format("%.2f", income));
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is caught before parsing, which would otherwise throw on it.
                if (TextUtils.isEmpty(withdrawMoneyInputView.getText().toString())) {
                    ToastHelper.ShowToast("请输入待转收益", Income2BalanceActivity.this);
                } else {
                    // Text that is not a number is refused with a toast; there is no upper check
                    // against income.
                    float amount;
                    try {
                        amount = Float.parseFloat(withdrawMoneyInputView.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastHelper.ShowToast("请输入正确的金额", Income2BalanceActivity.this);
                        return;
                    }
                    // Zero and negative amounts are refused, so 0 or -1 never reach the dialog.
                    if (amount <= 0) {
                        ToastHelper.ShowToast("待转收益不能小于0", Income2BalanceActivity.this);
                    } else {
                        showConfigDialog(amount);
                    }
                }
            }
        });
    }


    /*
    * 充值操作确认
    * */
    public void showConfigDialog(final float cost) {
        // The dialog is created, given its view and shown before the buttons are wired; being
        // non-cancelable, only its two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        final View view = View.inflate(this, R.layout.pw_dialog, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        Button bt_submit = (Button) view.findViewById(R.id.bt_submit);//提交
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);//取消
        TextView amountView = (TextView) view.findViewById(R.id.payview);//充值金额
        TextView pay_type = (TextView) view.findViewById(R.id.pay_type);//支付类型，充值，购买 提现等
        pay_type.setText("收益转到余额");
        // cost is appended with float toString, so an amount of 5 shows as 5.0 rather than 5.00.
        amountView.setText(Html.fromHtml("&yen").toString() + cost + "元");
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password field is read when submit is pressed, so it holds what the user
                // typed in the dialog.
                EditText et_confirm_psd = (EditText) view.findViewById(R.id.et_confirm_psd);
                // 确认密码
                String confirmPsd = et_confirm_psd.getText().toString();
                if (!TextUtils.isEmpty(confirmPsd)) {
                    // Lengths 6 through 16 pass: a 5-character entry gets the format toast, a
                    // 6-character one is sent.
                    if (confirmPsd.length() >= 6 & confirmPsd.length() <= 16) {
                        showProgressDialog();
                        // The amount goes out as the float's string form, for example "5.0".
                        mBankcardRepository.income2Balance("" + cost,confirmPsd, new DataCallBack<BalanceBean>() {
                            @Override
                            public void onSuccess(BalanceBean data) {
                                ToastHelper.ShowToast("转入成功",Income2BalanceActivity.this);
                                dialog.dismiss();
                                Income2BalanceActivity.this.finish();
                            }

                            @Override
                            public void onError(ApiErrorBean response) {
                                // On error only a toast appears, and the confirmation dialog stays
                                // open for another try.
                                ToastHelper.ShowToast(response.getInfo(),Income2BalanceActivity.this);
                            }

                            @Override
                            public void onComplete() {
                                // Hides the progress dialog opened before the request.
                                dismissProgressDialog();
                            }
                        });
                    } else {
                        ToastHelper.ShowToast("密码格式不正确", Income2BalanceActivity.this);
                    }
                } else {
                    ToastHelper.ShowToast("请输入密码", Income2BalanceActivity.this);
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes only the dialog; the typed amount stays in the input.
                dialog.dismiss();
            }
        });
    }
}
