/*
 * Lets the user withdraw either earnings (status 2) or the security deposit (status 3), chosen by
 * the "status" intent extra. onResume creates the repository and loads balances, filling either
 * the balance text or the locked amount field. Tapping the card area fetches the card list and
 * opens choice_Bankcard, whose result comes back through onActivityResult and sets bankCardId.
 * Submit checks the amount and card, then showConfigDialog asks for the payment password and sends
 * the earnings or deposit withdrawal request. The fields status, value and bankCardId carry state
 * between these steps, so the dialog relies on the submit tap having set value first.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.BankCardAccountBean;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

import java.util.List;

/**
 * 收益提现、保证金提现
 * withdraw_asset:status == 2
 * withdraw_deposit:status == 3
 */
public class WithDrawActivity extends BaseHeadActivity {
    /**
     * Amount entry; in deposit mode initData fills it and initHead disables it, so the user cannot
     * edit the amount.
     */
    public EditText withdrawMoneyInputView;
    public EditText pwdInputView;
    public TextView total_money_view;
    public Button submitView1;
    /**
     * Picker row of the last chosen card, 0 until a card is picked; sent back to choice_Bankcard
     * so the wheel opens on the same row.
     */
    public int currentIndex;
    /**
     * Assigned in onResume rather than onCreate; the card-area handler, the dialog and onDestroy
     * all rely on onResume having run.
     */
    public BankcardRepository mBankcardRepository;
    /**
     * Read from the intent with default 0; with 0 no mode branch runs, so there is no title and no
     * submit listener.
     */
    public int status;
    /**
     * Amount parsed on the last submit tap; the earnings request in showConfigDialog reads this
     * field, not its cost parameter.
     */
    public double value;
    /**
     * String form of the chosen card's id, null until onActivityResult runs; both submit paths
     * refuse to continue while it is empty.
     */
    public String bankCardId;
    public TextView bankNameview;
    public TextView bankNumber;
    public RelativeLayout areaLayout;
    public BankCardAccountBean selectedCard;
    /**
     * Balance for the current mode: available balance for earnings, deposit balance for deposit.
     */
    public double total_balance;
    /**
     * Fixed at 1, so both the balance request and the card list request only ever ask for the
     * first page.
     */
    final int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the init calls because initHead and initListener both branch on status.
        status = getIntent().getIntExtra("status", 0);
        // Must run first: initHead and initListener use the views it looks up.
        initView();
        initHead();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new repository is made on every resume, and initData runs again, so the balances
        // refresh whenever the screen comes back into view.
        mBankcardRepository = new BankcardRepository();
        initData();
    }

    private void initData() {
        mBankcardRepository.getLoadFundInfo(page, new DataCallBack<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean data) {
                if (data != null) {
                    System.out.print(data.toString());
                    // Logs the sum of the three balances as a double, e.g. 10 + 5 + 2 logs "17.0".
                    Log.e("Tag", "" + (data.getBalance() + data.getDepositBalance() + data.getFrozenBalance()));
                    if (status == 2) {
                        total_money_view.setText("可用余额" + data.getBalance() + "元");
                        total_balance = data.getBalance();
                    }
                    // Deposit mode writes the whole deposit balance into the disabled input, which
                    // is what its submit handler later parses.
                    if (status == 3) {
                        withdrawMoneyInputView.setText("" + data.getDepositBalance());
                        total_balance = data.getDepositBalance();
                    }

                }
            }


            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), WithDrawActivity.this);
            }

            @Override
            public void onComplete() {
                // The base loading view is hidden here, in onComplete, rather than in the success
                // or error branches.
                getBaseLoadingView().hideLoading();
            }
        });
    }


    /**
     * The submit listener is picked once, from status, because the two modes validate differently.
     */
    private void initListener() {
        //申请提现
        if (status == 2) {
            submitView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String amountText = withdrawMoneyInputView.getText().toString();
                    if (amountText != null && amountText.length() != 0) {
                        // parseDouble throws NumberFormatException on text such as "." or "1e".
                        // That text is treated like an empty input.
                        try {
                            value = Double.parseDouble(amountText);
                        } catch (NumberFormatException e) {
                            ToastHelper.ShowToast("请输入提现值", WithDrawActivity.this);
                            return;
                        }
                        // The minimum of 100 is inclusive: 100 goes on to the card check, while
                        // 99.99 gets the too-small toast. The card is checked only after the
                        // amount passes.
                        if (value >= 100) {
                            if (bankCardId == null || bankCardId.length() == 0) {
                                ToastHelper.ShowToast("请选择银行卡", WithDrawActivity.this);
                            } else {
                                showConfigDialog(value);
                            }
                        } else {
                            if (value < 100) {
                                //金额小于100
                                ToastHelper.ShowToast("提现额度太小，提现必须大于最低限额", WithDrawActivity.this);
                            }
                        }
                    } else {
                        ToastHelper.ShowToast("请输入提现值", WithDrawActivity.this);
                        return;
                    }
                }
            });
        } else {
            if (status == 3) {
                submitView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String amountText = withdrawMoneyInputView.getText().toString();
                        // Deposit mode checks the card before the amount and applies no minimum.
                        if (TextUtils.isEmpty(bankCardId)) {
                            ToastHelper.ShowToast("请选择银行卡", WithDrawActivity.this);
                        } else if (!TextUtils.isEmpty(amountText)) {
                            // In deposit mode the input is filled by initData. If the user taps
                            // submit before that request returns, the text is empty and the tap
                            // is ignored.
                            value = Double.parseDouble(amountText);
                            showConfigDialog(value);
                        }
                    }
                });
            }
        }
        // Card picking is shared by both modes; the list comes from the repository on every tap.
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressDialog("获取银行卡列表...");
                mBankcardRepository.getBankCardList(page, new DataListCallBack<BankCardAccountBean>() {
                    @Override
                    public void onSuccess(List<BankCardAccountBean> data, boolean isHasNext) {
                        // A null list shows nothing, and an empty list shows a toast instead of
                        // opening a picker with no rows.
                        if (data != null)
                            if (data.size() == 0) {
                                ToastHelper.ShowToast("暂无数据", WithDrawActivity.this);
                            } else {
                                // Launches with request code 110, which onActivityResult matches.
                                choice_Bankcard.start(WithDrawActivity.this, data, currentIndex);
                            }
                    }

                    @Override
                    public void onError(ApiErrorBean response) {
                        ToastHelper.ShowToast(response.getInfo(), WithDrawActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    private void initHead() {
        if (status == 2) {
            getBaseHeadView().showTitle("收益提现");
            getBaseHeadView().showBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else if (status == 3) {
            getBaseHeadView().showTitle("保证金提现");
            getBaseHeadView().showBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Deposit mode shows the amount field read-only and hides the balance text, because
            // the amount is fixed to the deposit balance.
            withdrawMoneyInputView.setVisibility(View.VISIBLE);
            total_money_view.setVisibility(View.GONE);
            withdrawMoneyInputView.setEnabled(false);
        }
    }


    private void initView() {
        setContentView(R.layout.activity_withdraw);
        withdrawMoneyInputView = (EditText) findViewById(R.id.withdrawMoneyInputView);
        total_money_view = (TextView) findViewById(R.id.total_money_view);
        submitView1 = (Button) findViewById(R.id.submitView1);
        areaLayout = (RelativeLayout) findViewById(R.id.areaLayout);
        pwdInputView = (EditText) findViewById(R.id.pwdInputView);
        bankNameview = (TextView) findViewById(R.id.nameView);
        bankNumber = (TextView) findViewById(R.id.numberView);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code used in choice_Bankcard.start; the picker sets RESULT_OK only
        // when a row is confirmed, so cancel or an outside tap leaves the card unchanged.
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String bean = data.getStringExtra("EXTRAS_BEAN");
                    // The extra holds one card as JSON; REQUEST_TYPE holds its picker row, which
                    // is kept for the next opening.
                    selectedCard = GsonUtil.jsonToBean(bean, BankCardAccountBean.class);
                    currentIndex = data.getIntExtra("REQUEST_TYPE", 0);
                    bankNameview.setText(selectedCard.getBankName());
                    bankNumber.setText(selectedCard.getDisplayStr());
                    // The numeric id becomes text, e.g. id 42 gives "42", which the emptiness
                    // checks and requests use.
                    bankCardId = "" + selectedCard.getId();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repository instance made by the latest onResume is released here.
        mBankcardRepository.onDestroy();
    }

    /**
     * cost is only shown in the dialog; the earnings request reads the value field, and the
     * deposit request sends no amount.
     */
    public void showConfigDialog(double cost) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        final View view = View.inflate(this, R.layout.pw_dialog, null);

        dialog.setView(view);
        // Not cancelable, so only the cancel button or a successful request closes it.
        dialog.setCancelable(false);
        dialog.show();
        Button bt_submit = (Button) view.findViewById(R.id.bt_submit);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        TextView amountView = (TextView) view.findViewById(R.id.payview);
        TextView pay_type = (TextView) view.findViewById(R.id.pay_type);

        if (status == 2) {
            pay_type.setText("收益提现");
        } else if (status == 3) {
            pay_type.setText("保证金提现");
        }
        // cost is a double, so an amount of 150 is shown as 150.0 followed by the unit.
        amountView.setText(Html.fromHtml("&yen").toString() + cost + "元");
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read at tap time from the dialog's own layout, not from
                // pwdInputView.
                EditText et_confirm_psd = (EditText) view.findViewById(R.id.et_confirm_psd);
                final String confirmPsd = et_confirm_psd.getText().toString();
                if (!TextUtils.isEmpty(confirmPsd)) {
                    // Accepts 6 to 16 characters inclusive; for example 5 or 17 characters give
                    // the format toast.
                    if ((confirmPsd.length() >= 6 & confirmPsd.length() <= 16)) {
                        if (status == 2) {
                            showProgressDialog();
                            // Sends the parsed amount, the card id and the password; the progress
                            // dialog is dismissed in onComplete.
                            mBankcardRepository.getBalancewithdraw(value, bankCardId, confirmPsd, new DataCallBack<BalanceBean>() {
                                @Override
                                public void onSuccess(BalanceBean data) {
                                    ToastHelper.ShowToast("申请发起成功，等待后台处理", WithDrawActivity.this);
                                    dialog.dismiss();
                                    // On success the dialog and the activity both close; on error
                                    // the dialog stays open so the user can try again.
                                    finish();
                                }

                                @Override
                                public void onError(ApiErrorBean response) {
                                    ToastHelper.ShowToast(response.getInfo(), WithDrawActivity.this);
                                }

                                @Override
                                public void onComplete() {
                                    dismissProgressDialog();
                                }
                            });
                        } else if (status == 3) {
                            showProgressDialog();
                            // This request takes no amount argument; the shown amount comes from
                            // the deposit balance loaded by initData.
                            mBankcardRepository.getDispoiwithdraw(bankCardId, confirmPsd, new DataCallBack<BalanceBean>() {
                                @Override
                                public void onSuccess(BalanceBean data) {
                                    ToastHelper.ShowToast("申请发起成功，等待后台处理", WithDrawActivity.this);
                                    dialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onError(ApiErrorBean response) {
                                    ToastHelper.ShowToast(response.getInfo(), WithDrawActivity.this);
                                }

                                @Override
                                public void onComplete() {
                                    dismissProgressDialog();
                                }
                            });
                        }
                    } else {
                        ToastHelper.ShowToast("密码格式不正确", WithDrawActivity.this);

                    }
                } else {
                    ToastHelper.ShowToast("请输入密码", WithDrawActivity.this);
                }
            }
        });
        // Cancel only closes the dialog; value and the chosen card are kept for the next submit.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}
