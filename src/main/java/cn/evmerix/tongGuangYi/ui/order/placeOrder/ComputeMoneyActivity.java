/*
 * Estimates fees for an import or export order: the user picks a direction from a dialog and ticks
 * up to three services, then compute fetches the feed list and showResult builds a dialog with one
 * line per ticked service. Only the customs line uses a fetched price; the towing and tax refund
 * lines are fixed text. importExportType is shared by the picker, the price lookup and the dialog
 * title, and stays -1 until a choice is made, which compute checks before any request.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.home.FeedsBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.home.HomeBannerRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用估算：选进口或出口和要办的服务（拖车、报关、退税），报关费按当前报关价估算
 */
public class ComputeMoneyActivity extends BaseHeadActivity {
    /**
     * Dialog items; the chosen index is stored as importExportType and compared with
     * FeedsBean.export, so index 0 must stay export and 1 import.
     */
    private static final String[] TYPES = {"出口", "进口"};

    OptionViewImpl counterPoint;
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    Button submit;
    RelativeLayout btnLayout;
    RelativeLayout activityEstimateMoney;

    /** 0 出口，1 进口 */
    private int importExportType = -1;
    private HomeBannerRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_money);
        ButterKnife.bind(this);
        repository = new HomeBannerRepository();
        getBaseHeadView().showTitle("费用估算");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        counterPoint.setLeftText("进出口");
        counterPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ComputeMoneyActivity.this).setItems(TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped position in TYPES, so it is 0 or 1.
                        importExportType = which;
                        counterPoint.setRightText(TYPES[which]);
                    }
                }).show();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compute();
            }
        });
    }

    private void compute() {
        // Validation stops at the first missing choice; nothing is requested until a direction and
        // at least one service are set.
        if (importExportType == -1) {
            ToastHelper.ShowToast("请选择进口或出口", this);
        } else if (!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked()) {
            ToastHelper.ShowToast("请选择你的服务内容", this);
        } else {
            showProgressDialog("正在估算...");
            // The progress dialog is closed only in onComplete, not in onSuccess or onError.
            repository.getFeeds(new DataListCallBack<FeedsBean>() {
                @Override
                public void onSuccess(List<FeedsBean> data, boolean isHasNext) {
                    String cost = null;
                    // A null list is treated as empty, leaving cost null. The last matching bean
                    // wins: with two export entries costing "100" and "120" and type 0, cost ends
                    // as "120".
                    for (FeedsBean bean : data == null ? new ArrayList<FeedsBean>() : data) {
                        // export 为 0 是出口报关价，为 1 是进口报关价
                        if (bean.export == importExportType) {
                            cost = bean.cost;
                        }
                    }
                    showResult(cost);
                }

                @Override
                public void onError(ApiErrorBean response) {
                    ToastHelper.ShowToast(response.getInfo(), ComputeMoneyActivity.this);
                }

                @Override
                public void onComplete() {
                    dismissProgressDialog();
                }
            });
        }
    }

    private void showResult(String cost) {
        StringBuilder message = new StringBuilder();
        if (checkBox1.isChecked()) {
            message.append("拖车：以服务商报价为准\n");
        }
        if (checkBox2.isChecked()) {
            // With no matching price the line reads 暂无报价 instead of an amount.
            message.append("报关：").append(cost == null ? "暂无报价" : "¥" + cost).append("\n");
        }
        if (checkBox3.isChecked()) {
            message.append("退税：以服务商报价为准\n");
        }
        // The title reuses TYPES at importExportType, which compute has already checked is set;
        // trim drops the final newline from the message.
        new AlertDialog.Builder(this).setTitle(TYPES[importExportType] + "费用估算")
                .setMessage(message.toString().trim())
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository together with the page.
        repository.onDestroy();
    }
}
