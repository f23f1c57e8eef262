/*
 * Shows one customs-declaration order: its fee list, its details, and one action button whose
 * label and handler depend on payment and order status. Each onResume reloads the fee list by
 * order id. Only after it arrives does initData fetch the declaration by order code, because
 * choosing the button reads the stored fees in mData. The details are passed to the
 * BaoguanFragment shown in a ViewPager tab, and that fragment's status callback replaces the
 * header title. The button leads to payment, a revoke request or the comment screen. Payment and
 * comment finish this activity at once; a revoke finishes it only on success.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.DateUtils;
import cn.evmerix.base.util.SystemUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.DeclarationDetailBean;
import cn.evmerix.data.data.bean.order.MoneyListBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.data.provider.order.OrderType;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.order.comment.CommentActivity;
import cn.evmerix.tongGuangYi.ui.user.card.PayActivity;
import cn.evmerix.tongGuangYi.view.orderMessageView.ItemOrderMessageView;
import cn.evmerix.tongGuangYi.view.orderMoneyListView.OrderMoneyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailActivity extends BaseHeadActivity {

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.moneyList)
    LinearLayout mMoneyList;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.orderMessageItem)
    ItemOrderMessageView orderMessageItem;
    @BindView(R.id.submitView)
    Button submitView;
    @BindView(R.id.cancleView)
    TextView cancleView;

    private BaoguanFragment mBaoguanFragment;
    private DrawbackTaxFragment mDrawbackTaxFragment;
    /**
     * Pages in tab order. OrderPagerAdapter reads this same list, so its order must match the tabs
     * added in initView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Context mContext;
    /**
     * Fee list from the last successful moneyList call. initData reads it to choose the button, so
     * it must be set before initData runs.
     */
    private List<MoneyListBean> mData;

    private OrderRepository mRepository;
    private OrderRepository mOrderRepository;
    private String orderCode;
    private String title;
    /**
     * -1 when the starter passed no order id; this value is sent unchanged to moneyList.
     */
    private int mOrderId;


    public static void start(Context context, String orderCode, String title, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("code", orderCode);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        mRepository = new OrderRepository();
        mContext = this;
        orderCode = getIntent().getStringExtra("code");
        title = getIntent().getStringExtra("title");
        mOrderId = getIntent().getIntExtra("orderId", -1);
        mOrderRepository = new OrderRepository();
        initView();
    }

    private void initView() {
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // Each index adds one fragment together with its tab, so tab position i and page i stay
        // aligned. Case 0 must run, because mBaoguanFragment is used right after the loop.
        for (int i = 0; i < 1; i++) {
            switch (i) {
                case 0:
                    mBaoguanFragment = new BaoguanFragment();
                    fragments.add(mBaoguanFragment);
                    tabLayout.addTab(tabLayout.newTab().setText("报关"));
                    break;
                case 1:
                    mDrawbackTaxFragment = new DrawbackTaxFragment();
                    fragments.add(mDrawbackTaxFragment);
                    tabLayout.addTab(tabLayout.newTab().setText("退税"));
                    break;

            }

        }
        // An empty status keeps the title from the intent; any other status replaces it.
        mBaoguanFragment.setOnStatusListener(new BaoguanFragment.OnStatusListener() {
            @Override
            public void onStatusListener(String status) {
                if (TextUtils.isEmpty(status)) {
                    getBaseHeadView().showTitle(title);
                }else {
                    getBaseHeadView().showTitle(status);
                }

            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Setting the off-screen limit to the number of fragments keeps every page alive, so none
        // is rebuilt when the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Page swipes move the tab indicator here, and tab taps move the pager in the listener
        // below, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. Returning from another screen therefore
        // reloads the fees and then the details.
        moneyList();

    }

    private void moneyList() {
        // The loading view is hidden later by the null-data branch, by onError, or by initData's
        // onComplete. This onComplete does not hide it.
        getBaseLoadingView().showLoading();
        mRepository.moneyList(mOrderId, new DataListCallBack<MoneyListBean>() {
            @Override
            public void onSuccess(List<MoneyListBean> data, boolean isHasNext) {
                // Order details are loaded only after the fee list arrives, because initData reads
                // mData. A null list skips initData and hides the loading view here instead.
                if (data != null) {
                    mData = data;
                    // Clearing first stops repeated resumes from stacking duplicate fee rows.
                    mMoneyList.removeAllViews();
                    for (int i = 0; i < data.size(); i++) {
                        OrderMoneyListView orderMoneyListView = new OrderMoneyListView(OrderDetailActivity.this);
                        orderMoneyListView.setMoneyTitle(data.get(i).getName());
                        // Html.fromHtml("&yen") produces the yen/yuan sign, so a value of 120
                        // shows as "¥ 120".
                        orderMoneyListView.setMoney(String.format("%s %s", Html.fromHtml("&yen").toString(), data.get(i).getReceivableValue()));
                        orderMoneyListView.setPayStatus(data.get(i).getPaymentStatus());
                        mMoneyList.addView(orderMoneyListView);
                    }
                    initData();
                } else {
                    getBaseLoadingView().hideLoading();
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailActivity.this);
                getBaseLoadingView().hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * On ACTION_DOWN, this clears focus and hides the soft keyboard when
     * SystemUtils.isShouldHideInput accepts the focused view and the touch, then dispatches the
     * event normally. Other actions go to the window first and fall back to onTouchEvent when the
     * window does not consume them. This is the same path Activity's own dispatch takes for those
     * actions.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isDispatch;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.isShouldHideInput(v, ev)) {
                // 收起键盘
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            isDispatch = super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                isDispatch = true;
            } else {
                isDispatch = onTouchEvent(ev);
            }
        }
        return isDispatch;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only mRepository is released here; the second repository created in onCreate is not.
        mRepository.onDestroy();
    }

    private void initData() {
        // Fetched by order code, not by the order id used for the fee list.
        mRepository.getCustomsDeclaration(orderCode, new DataCallBack<DeclarationDetailBean>() {
            @Override
            public void onSuccess(DeclarationDetailBean data) {

                getBaseEmptyView().hideEmptyView();
                orderMessageItem.setOrderNumber(data.getCode());
                if (!TextUtils.isEmpty(data.getSubmitTime()))
                    orderMessageItem.setCreatTime(DateUtils.formatDataTime(Long.valueOf(data.getSubmitTime())));
                orderMessageItem.setCarryNumber(data.getBLNo());
                if (data.getContainerNo().length() > 0) {
                    // Drops the first and last characters and splits on commas, so "[A1,B2]"
                    // becomes A1 and B2. An empty string skips the container list.
                    String[] carbinNumber = data.getContainerNo().substring(1, data.getContainerNo().length() - 1).split(",");
                    orderMessageItem.setCarbinNumber(Arrays.asList(carbinNumber));
                }
                // paymentStatus ends up as the status of the first fee with status UN_PAY, or of the last fee
                // otherwise. With no fees it stays UN_PAY, so the pay button is shown.
                int paymentStatus = OrderMoneyListView.UN_PAY;
                for (int i = 0; i < mData.size(); i++) {
                    paymentStatus = mData.get(i).getPaymentStatus();
                    if (paymentStatus == OrderMoneyListView.UN_PAY) {
                        break;
                    }
                }
                System.out.println("data.getOperatorStatus()-->" + data.getOperatorStatus() + "--data.getStatus()-->" + data.getStatus());
                // Any unpaid fee, or no fees at all, puts the pay action on the button and skips
                // every status check in the else branch.
                if (paymentStatus == OrderMoneyListView.UN_PAY) {
                    submitView.setVisibility(View.VISIBLE);
                    submitView.setText("立即支付");
                    submitView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new android.support.v7.app.AlertDialog.Builder(mContext)
                                    .setTitle("温馨提示")
                                    .setMessage("确定要支付吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Only the declaration id goes into the bean before
                                            // PayActivity starts. This screen then finishes, so
                                            // its fees reload only when it is opened again.
                                            CreateOrderBean bean = new CreateOrderBean();
                                            bean.setOrderId(data.getId());
                                            PayActivity.start(OrderDetailActivity.this, bean, 2);
                                            finish();
                                            dialogInterface.dismiss();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                        }
                    });
                } else {
                    // operatorStatus 0 offers a revoke, 4 leaves the button as it already is, and
                    // any other value hides it.
                    if (data.getOperatorStatus() == 0) {
                        submitView.setVisibility(View.VISIBLE);
                        submitView.setText("撤回订单");
                        submitView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(mContext)
                                        .setTitle("温馨提示")
                                        .setMessage("确定申请撤回订单吗？")
                                        .setPositiveButton("撤回", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                cancelOrder(data.getId());
                                                dialogInterface.dismiss();
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                            }
                        });
                    } else if (data.getOperatorStatus() == 4) {

                    } else {
                        submitView.setVisibility(View.GONE);
                    }

                    // These checks run after the operator-status branch. So status 13 shows the
                    // comment button even when that branch hid it, and status 100 hides the button
                    // whatever came before.
                    if (data.getStatus() == 13) {
                        submitView.setVisibility(View.VISIBLE);
                        submitView.setText("评价");
                        submitView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the comment screen for this declaration id as a Baoguan
                                // order, then closes this screen.
                                CommentActivity.start(mContext, data.getId(), OrderType.BAOGUAN);
                                finish();
                            }
                        });
                    }
                    if (data.getStatus() == 100) {
                        submitView.setVisibility(View.GONE);
                    }

                }
                // The details go to the fragment only when the first page is the Baoguan one.
                if (fragments.get(0) == mBaoguanFragment) {
                    mBaoguanFragment.initDate(data);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailActivity.this);
                // On failure the empty view replaces the details. The loading view still closes in
                // onComplete.
                getBaseEmptyView().showEmptyView();
            }

            @Override
            public void onComplete() {
                getBaseLoadingView().hideLoading();
            }
        });

    }

    /**
     * Sends the revoke request with the declaration id as text. Success shows a toast and closes
     * the screen. Failure shows the server message and stays. The progress dialog closes in
     * onComplete.
     */
    private void cancelOrder(int id) {
        showProgressDialog("申请撤回订单中...");
        mRepository.revokeOrder(String.valueOf(id), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastHelper.ShowToast("成功撤回订单", mContext);
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), mContext);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A RESULT_OK for request code 111 or 112 reloads the details using the fee list already
        // in mData. All other results are ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            initData();
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Serves the prebuilt fragments from the shared list instead of creating new ones. getItem
     * therefore returns the same instances the activity keeps references to.
     */
    class OrderPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> data;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }

}
