/*
 * Shows one customs-declaration order: its fee rows, the outstanding amount, order header and
 * container numbers, a status title, and a pay or withdraw button. Each onResume starts a chain of
 * three repository calls: moneyList, then initData from its onComplete, then initCus from that
 * onComplete. Each step runs whether or not the previous one succeeded. Results are kept in fields
 * (moneyListSize, mData, cost_all, carbinNumberCount) that the expand toggles and the button setup
 * read later. Callers open the screen through start, which puts in the extras that onCreate reads.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.app.Activity;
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.user.card.PayActivity;
import cn.evmerix.tongGuangYi.view.OrderCarbinNumberListView;
import cn.evmerix.tongGuangYi.view.orderMessageView.ItemOrderMessageView;
import cn.evmerix.tongGuangYi.view.orderMoneyListView.OrderMoneyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情(新的页面)
 */
public class OrderDetailNewActivity extends BaseHeadActivity {

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.orderMessageItem)
    ItemOrderMessageView orderMessageItem;
    @BindView(R.id.tvCost)
    TextView tvCost;
    /**
     * Receives the outstanding total that initData adds up, or a text saying the fees are paid
     * when that total is zero.
     */
    @BindView(R.id.tv_daizhifuCost)
    TextView tvdaizhifuCost;
    @BindView(R.id.imConstDown)
    ImageView imConstDown;
    @BindView(R.id.rlCost)
    RelativeLayout rlCost;
    /**
     * Holds one OrderMoneyListView per fee row. It is refilled by moneyList and shown or hidden by
     * tapping rlCost.
     */
    @BindView(R.id.moneyList)
    LinearLayout mMoneyList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.submitView)
    Button submitView;
    @BindView(R.id.cancleView)
    Button cancleView;
    @BindView(R.id.tvCarbinNumber)
    TextView tvCarbinNumber;
    /**
     * Holds one OrderCarbinNumberListView per container. It is refilled by initCus and shown or
     * hidden by tapping rlCarbinNumber.
     */
    @BindView(R.id.llCarbinNumberList)
    LinearLayout llCarbinNumberList;
    @BindView(R.id.ivCarbinNumber)
    ImageView ivCarbinNumber;
    @BindView(R.id.rlCarbinNumber)
    RelativeLayout rlCarbinNumber;
    @BindView(R.id.scollCarbinNumber)
    ScrollView scollCarbinNumber;
    @BindView(R.id.llScrollCarbinNumberList)
    LinearLayout llScrollCarbinNumberList;

    /**
     * Same object as this. It is kept so anonymous listeners can pass it to dialog builders and
     * toasts.
     */
    private Context mContext;

    /**
     * The extra keys here must match the ones onCreate reads. From an Activity the screen starts
     * for result with request code 101, so the caller gets the RESULT_OK set on back navigation.
     * Any other context uses a plain startActivity.
     */
    public static void start(Context context, String code, String title, int orderId, int importExportType) {
        Intent intent = new Intent(context, OrderDetailNewActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        intent.putExtra("importExportType", importExportType);

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 101);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Order code passed to getCustomsDeclaration in initCus. mOrderId, by contrast, keys the two
     * fee-list requests.
     */
    private String orderCode;
    private String title;
    private OrderRepository mOrderRepository;
    private int mOrderId;
    private OrderRepository mRepository;
    private BaoguanFragment mBaoguanFragment;
    private DrawbackTaxFragment mDrawbackTaxFragment;
    /**
     * The same list object is handed to OrderPagerAdapter, so the adapter serves these exact
     * fragment instances.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int importExportType;
    /**
     * Expanded or collapsed flags for the fee list and container list. Both start false to match
     * the GONE visibility set in initView.
     */
    private boolean isShowMoneyList;
    private boolean isShowCarbinNumberList;
    /**
     * Row counts from the last load. The toggles only expand a list when its count is above zero.
     */
    private int carbinNumberCount = 0;
    private int moneyListSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_new);
        // Binding must happen before initView, which touches the bound views straight away.
        ButterKnife.bind(this);
        mRepository = new OrderRepository();
        mContext = this;
        orderCode = getIntent().getStringExtra("code");
        title = getIntent().getStringExtra("title");
        // Defaults to -1 when the extra is missing, and that -1 is then sent to both fee-list
        // requests.
        mOrderId = getIntent().getIntExtra("orderId", -1);
        importExportType = getIntent().getIntExtra("importExportType", 0);
        mOrderRepository = new OrderRepository();
        initView();
    }

    /**
     * Only builds the UI: back button, tabs, pager and the two expand toggles. Data loading is
     * left to onResume, so it also reruns after returning from other screens.
     */
    private void initView() {
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK reaches a caller that used startActivityForResult through start.
                setResult(RESULT_OK);
                finish();
            }
        });

        // With an upper bound of 1 only index 0 runs, giving one declaration fragment and one tab.
        // If importExportType equals neither Constants.Export nor Constants.Import, the fragment
        // is still added but no tab is.
        for (int i = 0; i < 1; i++) {
            switch (i) {
                case 0:
                    mBaoguanFragment = new BaoguanFragment();
                    fragments.add(mBaoguanFragment);
                    // The type is set before the pager attaches the fragment, so the fragment has
                    // it by the time it builds its view.
                    mBaoguanFragment.setImportExportType(importExportType);
                    if (importExportType == Constants.Export){
                        tabLayout.addTab(tabLayout.newTab().setText("出口报关"));

                    }else if (importExportType == Constants.Import){
                        tabLayout.addTab(tabLayout.newTab().setText("进口报关"));


                    }

                    break;
                case 1:
                    mDrawbackTaxFragment = new DrawbackTaxFragment();
                    fragments.add(mDrawbackTaxFragment);
                    tabLayout.addTab(tabLayout.newTab().setText("退税"));
                    break;
            }
        }
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every page alive, so mBaoguanFragment
        // stays attached when initCus later calls initDate on it.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Keeps pager and tabs in sync both ways: swiping selects the tab, and tapping a tab
        // (listener below) moves the page.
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

        // Both toggles share these two animations. Open turns the arrow 0 to 180 degrees about its
        // centre in 200 ms, and close turns it back. setFillAfter keeps the end angle so the arrow
        // stays flipped after the animation.
        final RotateAnimation animationOpen = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationOpen.setInterpolator(new LinearInterpolator());
        animationOpen.setDuration(200);
        animationOpen.setFillAfter(true);
        final RotateAnimation animationClose = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationClose.setInterpolator(new LinearInterpolator());
        animationClose.setDuration(200);
        animationClose.setFillAfter(true);


        mMoneyList.setVisibility(View.GONE);
        //钱列表
        rlCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips even when there are no rows. For example, with moneyListSize 0
                // the first tap sets the flag true and shows nothing; the second tap takes the
                // else branch and plays the close animation.
                isShowMoneyList = !isShowMoneyList;
                if (isShowMoneyList) {
                    if (moneyListSize > 0) {
                        mMoneyList.setVisibility(View.VISIBLE);
                        imConstDown.startAnimation(animationOpen);
                    }
                } else {
                    mMoneyList.setVisibility(View.GONE);
                    imConstDown.startAnimation(animationClose);
                }
            }

        });

        llCarbinNumberList.setVisibility(View.GONE);
        scollCarbinNumber.setVisibility(View.GONE);
        rlCarbinNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule as the fee list, gated on carbinNumberCount from the last
                // initCus.
                isShowCarbinNumberList = !isShowCarbinNumberList;
                if (isShowCarbinNumberList) {
                    if (carbinNumberCount > 0) {
                        llCarbinNumberList.setVisibility(View.VISIBLE);
                        ivCarbinNumber.startAnimation(animationOpen);
                    }
                } else {
                    llCarbinNumberList.setVisibility(View.GONE);
                    ivCarbinNumber.startAnimation(animationClose);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Reloading here means a return from PayActivity or another screen refreshes fees, totals,
        // status and buttons.
        super.onResume();
        moneyList();
    }

    private List<MoneyListBean> mData;

    private void moneyList() {
        // The matching hideLoading calls sit in the onComplete of initData and of initCus, later
        // in the chain.
        getBaseLoadingView().showLoading();
        mRepository.moneyList(mOrderId, new DataListCallBack<MoneyListBean>() {
            @Override
            public void onSuccess(List<MoneyListBean> data, boolean isHasNext) {
                // moneyListSize is updated even for an empty result. Rows from a previous load are
                // left in place in that case, but a size of 0 keeps the toggle from showing them.
                int size = data == null ? 0 : data.size();// 如果为0则什么都不显示
                moneyListSize = size;
                if (data != null && size > 0) {
                    mData = data;
                    // Clearing first stops rows from piling up, because this runs on every
                    // onResume.
                    mMoneyList.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        OrderMoneyListView listView = new OrderMoneyListView(OrderDetailNewActivity.this);
                        listView.setMoneyTitle(data.get(i).getName());
                        // The &yen entity turns into the currency sign, so a receivable value of
                        // 12.5 is shown as "¥ 12.5".
                        listView.setMoney(String.format("%s %s", Html.fromHtml("&yen").toString(), data.get(i).getReceivableValue()));
                        listView.setPayStatus(data.get(i).getPaymentStatus());
                        mMoneyList.addView(listView);
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailNewActivity.this);
            }

            @Override
            public void onComplete() {
                // Runs after both success and error, so the chain always moves on to the
                // outstanding-total request.
                initData();
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press SystemUtils.isShouldHideInput decides whether to drop focus and close the
        // soft keyboard. Normal dispatch then continues, so the touch still reaches its view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.isShouldHideInput(v, ev)) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the repository used by every request on this screen once the activity is gone.
        mRepository.onDestroy();
    }

    /**
     * Sum of the receivable values from submitMoneyList. payStatus reads it for the pay button
     * label, for example 100.5 + 20 gives "支付120.5元".
     */
    public float cost_all;//代支付计算

    private void initData() {
        // Reset before each request so repeated onResume calls don't add to an old total.
        cost_all = 0;
        mRepository.submitMoneyList(mOrderId, new DataListCallBack<MoneyListBean>() {
            @Override
            public void onSuccess(List<MoneyListBean> data, boolean isHasNext) {
                int size = data == null ? 0 : data.size();// 如果为0则什么都不显示
                if (data != null & size > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        cost_all = cost_all + data.get(i).getReceivableValue();
                    }
                }
                // Exact zero covers both an empty list and rows that all sum to zero. In that case
                // only the paid text is set and the pay button label is left alone.
                if (cost_all == 0) {
                    tvdaizhifuCost.setText("费用已付清");
                } else {
                    tvdaizhifuCost.setText("" + cost_all);
                    submitView.setText("支付" + cost_all + "元");
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailNewActivity.this);
                //设置大费用
                tvdaizhifuCost.setText("");
            }

            @Override
            public void onComplete() {
                getBaseLoadingView().hideLoading();

                // initCus starts only after cost_all is final, so the pay button label set in
                // payStatus uses this request's total.
                initCus();
            }
        });

    }

    /**
     * Fetches the declaration by orderCode and fills the header, container list, status title and
     * bottom buttons, then hands the data to the declaration fragment. A null result leaves the
     * screen as it was.
     */
    public void initCus() {
        mRepository.getCustomsDeclaration(orderCode, new DataCallBack<DeclarationDetailBean>() {
            @Override
            public void onSuccess(DeclarationDetailBean data) {
                if (data != null) {
                    getBaseEmptyView().hideEmptyView();
                    tvCost.setText(String.format("%s %s", Html.fromHtml("&yen").toString(), data.getCost()));
                    orderMessageItem.setOrderNumber(data.getCode());
                    if (!TextUtils.isEmpty(data.getSubmitTime())) {
                        // submitTime is parsed as epoch milliseconds by Long.valueOf and
                        // formatted. The time is skipped when the value is null or empty.
                        orderMessageItem.setCreatTime(DateUtils.formatDataTime(Long.valueOf(data.getSubmitTime())));
                    }
                    orderMessageItem.setCarryNumber(data.getBLNo());
                    // The containers sit inside a wrapper object. A null wrapper or null item list
                    // gives the "( 无 )" label and leaves carbinNumberCount unchanged.
                    DeclarationDetailBean.CabinetNumberBeanList cabinetNumberBeanList = data.getContainerList();
                    List<DeclarationDetailBean.CabinetNumberBean> cabinetNumberList = null;
                    if (cabinetNumberBeanList != null) {
                        cabinetNumberList = cabinetNumberBeanList.getItems();
                    }
                    if (cabinetNumberList != null) {
                        int size = cabinetNumberList.size(); // 如果为0则什么都不显示
                        // 0 的情况下不可点击
                        tvCarbinNumber.setText("( " + String.valueOf(size) + " )");
                        carbinNumberCount = size;
                        // Cleared before refilling because initCus runs on every resume chain.
                        llCarbinNumberList.removeAllViews();
                        for (int i = 0; i < size; i++) {
                            OrderCarbinNumberListView listView = new OrderCarbinNumberListView(OrderDetailNewActivity.this);
                            listView.setCarbinNumberName(cabinetNumberList.get(i).no);
                            listView.setCarbinNumberSpec(cabinetNumberList.get(i).standard);
                            llCarbinNumberList.addView(listView);
                        }
                    } else {
                        tvCarbinNumber.setText("( 无 )");

                    }

                    if (mData != null) {
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getPaymentStatus() == OrderMoneyListView.UN_PAY) {

                                break;
                            }
                        }
                    }


                    System.out.println("data.getOperatorStatus()-->" + data.getOperatorStatus() + "--" +
                            "data.getStatus()-->" + data.getStatus());
                    getBaseHeadView().showTitle(getStatusTitle(data.getStatus()));
                    // Chooses the bottom buttons from the numeric status together with data's
                    // operatorStatus.
                    setButtonsByStatus(data.getStatus(), data);


                    // Passes the detail on only when slot 0 holds the declaration fragment, which
                    // initView sets up.
                    if (fragments.get(0) == mBaoguanFragment) {
                        mBaoguanFragment.initDate(data);
                    }
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailNewActivity.this);
                getBaseEmptyView().showEmptyView();
            }

            @Override
            public void onComplete() {
                getBaseLoadingView().hideLoading();
            }
        });
    }


    /**
     * 设置底部按钮
     *
     * @param status
     * @param data
     */
    private void setButtonsByStatus(int status, DeclarationDetailBean data) {
        // Both buttons are hidden first so a button from an earlier load disappears if the status
        // changed. Status 11 shows pay. operatorStatus 0 with any other status shows withdraw. The
        // two conditions exclude each other, so at most one button is visible.
        submitView.setVisibility(View.GONE);
        cancleView.setVisibility(View.GONE);
        if (data != null) {
            int orderId = data.getId();
            int operatorStatus = data.getOperatorStatus();
            if (status == 11) {
                // 等待支付
                payStatus(orderId);
            }
            if (operatorStatus == 0 && status != 11) {
                cancelStatus(orderId);
            }

        }
    }

    /**
     * Pay button for status 11. The label repeats cost_all. Confirming the dialog opens
     * PayActivity with a CreateOrderBean carrying this order id and the value 2. When the user
     * comes back, onResume reloads everything.
     */
    private void payStatus(final int orderId) {
        submitView.setVisibility(View.VISIBLE);
        submitView.setText("支付" + cost_all + "元");
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.support.v7.app.AlertDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("确定要支付吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CreateOrderBean bean = new CreateOrderBean();
                                bean.setOrderId(orderId);
                                PayActivity.start(OrderDetailNewActivity.this, bean, 2);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Withdraw button. cancelOrder runs only after the user confirms the dialog.
     */
    private void cancelStatus(final int orderId) {
        cancleView.setVisibility(View.VISIBLE);
        cancleView.setText("撤回订单");
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.support.v7.app.AlertDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("确定申请撤回订单吗？")
                        .setPositiveButton("撤回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelOrder(orderId);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Maps the numeric status to the header title: 0 not submitted, 1–2 pending, 3–9 in progress,
     * 10 inspection, 11 awaiting payment, 13 awaiting review, 100 complete, -1 closed. Any other
     * value, such as 12 or 50, gives "未知状态".
     */
    private String getStatusTitle(int status) {
        String title;
        if (status == 0) {
            title = "未提交";

        } else if (status == 1 || status == 2) {
            title = "待处理";

        } else if (status > 2 && status < 10) {
            title = "进行中";

        } else if (status == 10) {
            title = "查验";

        } else if (status == 11) {
            title = "待支付";

        } else if (status == 13) {
            title = "待评价";
        } else if (status == 100) {
            title = "完成";
        } else if (status == -1) {
            title = "订单关闭";
        } else {
            title = "未知状态";
        }
        return title;
    }

    /**
     * Sends the id as a string to revokeOrder. The progress dialog is dismissed in onComplete for
     * both outcomes, and only a success closes the screen.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request codes 111 and 112 with RESULT_OK rerun initData, which also chains into initCus.
        // onResume runs after this callback as well and starts the full chain again.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            initData();
        } else if (requestCode ==112 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the header back button, so the caller is told RESULT_OK however the user
        // leaves this way.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Hands out the prebuilt fragments from the shared list and creates no new ones. The page
     * count follows the list size.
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
