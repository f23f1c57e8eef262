/*
 * Edits the containers attached to an order, with each row a ContainersItemView inside
 * linearLayoutView. Rows are seeded from a JSON array in the EXTRAS_BEAN extra, or the list starts
 * with one blank row. Rows are added with the add button. A row that already has an id is deleted
 * on the server through OrderRepository after confirmation, while a row without one is just
 * removed from the screen. Saving validates every row, then returns the rows as JSON under
 * itemData with RESULT_OK. Both back paths ask whether to save first.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment.containers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.DeleteContainersBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.CabinetNumberBean;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.PlaceOrderActivity;
import cn.evmerix.tongGuangYi.view.containersItemView.ContainersItemView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 集装箱列表
 */
public class ContainersListActivity extends BaseHeadActivity {

    @BindView(R.id.linearLayoutView)
    LinearLayout linearLayoutView;
    @BindView(R.id.add)
    RelativeLayout add;
    /**
     * Comes from the orderId extra. It stays 0 when that extra is absent, and it is sent as a
     * string in server deletes.
     */
    private int mOrderId;

    ArrayList<CabinetNumberBean> containers = new ArrayList<>();

    /**
     * Created at the end of onCreate and used only by deletes the user starts, which come after
     * that.
     */
    private OrderRepository mOrderRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_containers_list);
        ButterKnife.bind(this);
        initHead();
        // initIntent adds rows to linearLayoutView, so it must run after ButterKnife.bind.
        initIntent();

        mOrderRepository = new OrderRepository();
    }

    private void initHead() {
        getBaseHeadView().showTitle("集装箱信息");
        // Save only validates and shows the success dialog; the result is set once the user taps
        // that dialog's button.
        getBaseHeadView().showHeadRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                yesDialog();
            }
        });
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows there is nothing to save, so the screen closes at once. Otherwise
                // the user is asked. Declining closes without a result, and confirming may leave
                // the screen open if validation fails.
                if (linearLayoutView.getChildCount() != 0) {

                    new AlertDialog.Builder(ContainersListActivity.this)
                            .setMessage("是否保存集装箱信息？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    yesDialog();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    finish();
                }

            }
        });
    }

    private void initIntent() {
        // EXTRAS_BEAN holds a JSON array of CabinetNumberBean. Each entry becomes a row prefilled
        // with its id, number, standard and weight.
        if (getIntent().getStringExtra("EXTRAS_BEAN") != null) {
            String containersJson = getIntent().getStringExtra("EXTRAS_BEAN");
            ArrayList<CabinetNumberBean> cabinetNumberBeans = (ArrayList<CabinetNumberBean>) GsonUtil.fromJsonArray(containersJson, CabinetNumberBean.class);

            for (int i = 0; i < cabinetNumberBeans.size(); i++) {
                ContainersItemView containersItemView = new ContainersItemView(this);
                containersItemView.setId(cabinetNumberBeans.get(i).id);
                containersItemView.setCabinetNo(cabinetNumberBeans.get(i).no);
                containersItemView.setStandard(cabinetNumberBeans.get(i).standard);
                // A selfWeight of 0 is shown as an empty field rather than "0"; for example, 2300
                // shows as "2300".
                containersItemView.setWeight(cabinetNumberBeans.get(i).selfWeight == 0 ? "" : String.valueOf(cabinetNumberBeans.get(i).selfWeight));
                linearLayoutView.addView(containersItemView);
            }
            // An empty array falls back to one blank row, so both branches leave at least one row
            // in the list.
            if (cabinetNumberBeans.size() == 0) {
                createItemView();
            } else {
                setDeleteListener();
            }

        } else {
            createItemView();
        }

        // The first row's delete control is hidden, so the list cannot be emptied through
        // deletion; getChildAt(0) always finds that row here.
        ContainersItemView containersItemView = (ContainersItemView) linearLayoutView.getChildAt(0);
        containersItemView.setGoneDeleteView();
        // -1 marks the extra as absent, which leaves mOrderId at 0.
        if (getIntent().getIntExtra("orderId", -1) != -1) {
            mOrderId = getIntent().getIntExtra("orderId", -1);
        }
    }


    /**
     * 新增一条集装箱信息
     */
    private void createItemView() {
        // The new row gets its listener because setDeleteListener walks every row again, including
        // this one.
        linearLayoutView.addView(new ContainersItemView(this));
        setDeleteListener();
    }

    /**
     * 设置每条集装箱删除的监听
     */
    private void setDeleteListener() {
        // Each call replaces the listener on every row. The listener takes its row from the
        // callback's view, not from the loop index, so reinstalling it on older rows is harmless.
        for (int i = 0; i < linearLayoutView.getChildCount(); i++) {
            final ContainersItemView containersItemView = (ContainersItemView) linearLayoutView.getChildAt(i);
            containersItemView.setonDeleteListener(new ContainersItemView.OnDeleteListener() {
                @Override
                public void deleteListener(View view) {
                    ContainersItemView containersItem = (ContainersItemView) view;
                    System.out.println("containersItem.mId---->" + containersItem.mId);

                    // A row with no id was never saved on the server and is simply dropped. A row
                    // with an id needs confirmation and a server delete.
                    if (TextUtils.isEmpty(containersItem.mId)) {
                        linearLayoutView.removeView(view);
                    } else {
                        showDialogMessage(String.valueOf(mOrderId), containersItem.mId, view);
                    }

                }
            });
        }
    }

    /**
     * 显示对话框
     *
     * @param orderId    订单id
     * @param containersId 集装箱id
     * @param view       删除的itemView
     */
    private void showDialogMessage(final String orderId, final String containersId, final View view) {
        // Cancelling only closes the dialog, so the row stays.
        new AlertDialog.Builder(this)
                .setMessage("是否删除？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(orderId, containersId, view);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 删除集装箱单个信息
     *
     * @param orderId    订单id
     * @param containersId 集装箱id
     * @param view       删除的itemView
     */
    private void delete(String orderId, String containersId, final View view) {
        showProgressDialog("正在处理");
        // The row leaves the screen only in onSuccess, so a failed request keeps it and shows the
        // server's message. onComplete closes the progress dialog opened above.
        mOrderRepository.deleteCabinetNumber(orderId, containersId, new DataCallBack<DeleteContainersBean>() {
            @Override
            public void onSuccess(DeleteContainersBean data) {

                ToastHelper.ShowToast("已处理", ContainersListActivity.this);

                linearLayoutView.removeView(view);
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), ContainersListActivity.this);
            }

            @Override
            public void onComplete() {

                dismissProgressDialog();
            }
        });
    }

    /**
     * 循环获取所有集装箱信息
     *
     * @return 集装箱信息
     */
    private ArrayList<CabinetNumberBean> getListData() {
        // One bean per row, in on-screen order, each read from the row's current input.
        ArrayList<CabinetNumberBean> numberBeans = new ArrayList<>();

        for (int i = 0; i < linearLayoutView.getChildCount(); i++) {
            ContainersItemView containersItemView = (ContainersItemView) linearLayoutView.getChildAt(i);

            numberBeans.add(containersItemView.getContainersData());
        }
        return numberBeans;
    }

    /**
     * 确定对话框
     */
    private void yesDialog() {
        ArrayList<CabinetNumberBean> list = getListData();

        // Stops at the first row that fails, with a message: an empty number, a number rejected by
        // check, or no standard. Weight is not checked, and rows after the failing one are not
        // examined.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).no)) {
                ToastHelper.ShowToast("集装箱号长度不正确", ContainersListActivity.this);
                return;
            } else {
                System.out.println("list.get(i).no-->" + list.get(i).no);
                if (!check(list.get(i).no)) {
                    ToastHelper.ShowToast("集装箱号格式不正确", ContainersListActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(list.get(i).standard)) {
                    ToastHelper.ShowToast("请选择规格", ContainersListActivity.this);
                    return;
                }
            }
        }

        // Reached only when every row passes. The result is not set until the button is tapped, so
        // closing the dialog another way leaves the screen open.
        AlertDialog.Builder builder = new AlertDialog.Builder(ContainersListActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("保存成功");
        builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                finishWithContainers();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * 正则表达式判断集装箱号是否为4位大写字母加7位数字
     */
    public static boolean check(String checkStr) {
        if (checkStr == null)
            return false;
        // Four capital letters, then seven digits, with Pattern.matches requiring the whole string
        // to match. For example, "ABCD1234567" passes, while "abcd1234567" and "ABC1234567" fail.
        String regex = "[A-Z]{4}\\d{7}";
        return Pattern.matches(regex, checkStr);
    }

    /**
     * 返回带数据去
     */
    private void finishWithContainers() {
        Intent intent = new Intent(ContainersListActivity.this, PlaceOrderActivity.class);
        // The rows are read again at this point, so the returned JSON reflects the views when the
        // dialog button is tapped.
        String itemData = new Gson().toJson(getListData());
        intent.putExtra("itemData", itemData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Follows the same flow as the header back button: leave at once when empty, otherwise ask
        // about saving.
        if (linearLayoutView.getChildCount() != 0) {

            new AlertDialog.Builder(ContainersListActivity.this)
                    .setMessage("是否保存集装箱信息？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            yesDialog();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the repository created in onCreate.
        mOrderRepository.onDestroy();
    }

    @OnClick({R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Rows added here can be deleted, because only the first row has its delete
                // control hidden.
                createItemView();
                break;
        }
    }
}
