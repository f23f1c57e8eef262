/*
 * Shows one account amount, chosen by the "status" extra, and routes the two buttons to recharge,
 * income transfer or withdrawal screens. initView binds the views and sets the label and button
 * visibility for status. Each onResume builds a new repository and fetches fund info again, then
 * writes the matching amount with a yen sign and two decimals. For status 2, the charge button
 * parses that displayed text back into a number, so the format initData writes is what the
 * transfer path reads. Status 1 displays the frozen balance, 2 the balance, 3 the deposit balance
 * and 4 the rebate balance.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

public class yedetailActivity extends BaseHeadActivity {
    public TextView text_yue, text_shuzhi, text_warning;
    public Button charge1, withdraw1;
    public int type;
    /**
     * Replaced by the "status" extra in initView, which also defaults to 0. No case handles 0, so
     * the layout keeps its defaults and neither button does anything.
     */
    public int status = 0;
    /**
     * Replaced on every onResume; onDestroy releases the one set last.
     */
    public BankcardRepository mBankcardRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initHead();
        initListener();
    }

    private void initListener() {

        charge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 opens recharge_choice with type 0, which shows the bonus text, and
                // status 3 opens it with type 1, which leaves that text blank. Each sends its own
                // status along.
                if (status == 1) {
                    Intent intent = new Intent();
                    intent.setClass(yedetailActivity.this, recharge_choice.class);
                    intent.putExtra("status", 1);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (status == 2) {
                    // The text is still empty before the first fetch succeeds or after it fails,
                    // and that case gets the same toast as zero income.
                    if (TextUtils.isEmpty(text_shuzhi.getText().toString())) {
                        ToastHelper.ShowToast("暂无收益", yedetailActivity.this);
                    } else {
                        // Removes the yen sign added by initData() and parses what is left, e.g.
                        // "¥12.50" gives 12.5; a comma decimal separator is read as a point. Text
                        // in any other form makes parseFloat throw.
                        float income = Float.parseFloat(text_shuzhi.getText().toString().replace(Html.fromHtml("&yen").toString().trim(), "").replace(',', '.'));
                        // Zero or negative income only shows a toast; a positive amount is passed
                        // on as the float extra "income".
                        if (income <= 0) {
                            ToastHelper.ShowToast("暂无收益", yedetailActivity.this);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(yedetailActivity.this, Income2BalanceActivity.class);
                            intent.putExtra("income", income);
                            startActivity(intent);

                        }
                    }
                } else if (status == 3) {
                    Intent intent = new Intent();
                    intent.setClass(yedetailActivity.this, recharge_choice.class);
                    intent.putExtra("status", 3);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });

        withdraw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal exists only for status 2 and 3, and the status is passed through
                // unchanged.
                if (status == 2) {
                    Intent intent = new Intent();
                    intent.setClass(yedetailActivity.this, WithDrawActivity.class);
                    intent.putExtra("status", 2);
                    startActivity(intent);
                } else if (status == 3) {
                    Intent intent = new Intent();
                    intent.setClass(yedetailActivity.this, WithDrawActivity.class);
                    intent.putExtra("status", 3);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creating the repository here means the amount is fetched again each time the screen
        // returns to the foreground, not only on first start.
        mBankcardRepository = new BankcardRepository();
        initData();

    }

    private void initData() {
        int page = 1;
        mBankcardRepository.getLoadFundInfo(page, new DataCallBack<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean data) {
                if (data != null) {
                    System.out.print(data.toString());
                    Log.e("Tag", "" + (data.getBalance() + data.getDepositBalance() + data.getFrozenBalance()));
                    // Example: a frozen balance of 1234.5 displays as the yen sign followed by
                    // "1234.50". String.format uses the default locale, which may produce a
                    // decimal comma; the status 2 parse turns that back into a point. A status
                    // without a case leaves the text empty.
                    if (status == 1) {
                        text_shuzhi.setText(Html.fromHtml("&yen").toString() + String.format("%.2f", data.getFrozenBalance()));
                    } else if (status == 2) {
                        text_shuzhi.setText(Html.fromHtml("&yen").toString() + String.format("%.2f", data.getBalance()));
                    } else if (status == 3) {
                        text_shuzhi.setText(Html.fromHtml("&yen").toString() + String.format("%.2f", data.getDepositBalance()));
                    } else if (status == 4) {
                        text_shuzhi.setText(Html.fromHtml("&yen").toString() + String.format("%.2f", data.getRebateBalance()));
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // On error the amount text stays as it was, which is empty on the first load.
                ToastHelper.ShowToast(response.getInfo(), yedetailActivity.this);
            }

            @Override
            public void onComplete() {
                yedetailActivity.this.getBaseLoadingView().hideLoading();
            }
        });

    }

    private void initView() {
        setContentView(R.layout.activity_yedetail);
        text_yue = (TextView) findViewById(R.id.yue);
        text_shuzhi = (TextView) findViewById(R.id.shuzhi);
        charge1 = (Button) findViewById(R.id.charge1);
        withdraw1 = (Button) findViewById(R.id.withdraw1);
        text_warning = (TextView) findViewById(R.id.text_warning);

        status = getIntent().getIntExtra("status", 0);
        // Each case sets the label and which buttons show; status 4 hides both buttons and shows
        // the warning text instead.
        switch (status) {
            case 1:
                text_yue.setText("账户余额");
                charge1.setVisibility(View.VISIBLE);
                withdraw1.setVisibility(View.GONE);
                text_warning.setVisibility(View.GONE);
                break;
            case 2:
                text_yue.setText("账户收益");
                // For status 2 the charge button is relabelled as a transfer to balance, and its
                // click handler parses the displayed income.
                charge1.setText("转到余额");
                charge1.setVisibility(View.VISIBLE);
                withdraw1.setVisibility(View.VISIBLE);
                text_warning.setVisibility(View.GONE);
                break;
            case 3:

                text_yue.setText("账户保证金");
                charge1.setVisibility(View.VISIBLE);
                withdraw1.setVisibility(View.VISIBLE);
                text_warning.setVisibility(View.GONE);

                break;
            case 4:
                text_yue.setText("账户赠送余额");
                charge1.setVisibility(View.GONE);
                withdraw1.setVisibility(View.GONE);
                text_warning.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initHead() {
        getBaseHeadView().showTitle("金额");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository from the latest onResume; earlier instances are not touched
        // here.
        mBankcardRepository.onDestroy();
    }


}
