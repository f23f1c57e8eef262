/*
 * Shows one customs-declaration order: its fee list, container list, progress, operator, files and
 * the action buttons its status allows. Fees load first; after every onResume, moneyList fills the
 * fee rows and cost_all and, once that request completes, initCus fetches the declaration by order
 * code. initCus then sets the title, chooses the buttons and calls initData to bind the progress
 * bar and the click targets. The two collapsible lists, the fee rows and the containers, open only
 * when their counts (moneyListSize, carbinNumberCount) are positive. Results 111 or 112 coming
 * back to this screen trigger initMoneyData, which re-sums the fees and also chains into initCus.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.base.util.DateUtils;
import cn.evmerix.base.util.GsonUtil;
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
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;
import cn.evmerix.tongGuangYi.ui.home.share.ShareActivity;
import cn.evmerix.tongGuangYi.ui.order.comment.CommentActivity;
import cn.evmerix.tongGuangYi.ui.user.card.PayActivity;
import cn.evmerix.tongGuangYi.view.OrderCarbinNumberListView;
import cn.evmerix.tongGuangYi.view.OrderProgress4FourView;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;
import cn.evmerix.tongGuangYi.view.orderMoneyListView.OrderMoneyListView;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderDetailLatestActivity extends BaseHeadActivity {
    @BindView(R.id.tv_daizhifuCost)
    TextView tvdaizhifuCost;
    @BindView(R.id.moneyList)
    LinearLayout mMoneyList;
    @BindView(R.id.submitView)
    Button submitView;
    @BindView(R.id.cancleView)
    Button cancleView;
    @BindView(R.id.rlCost)
    RelativeLayout rlCost;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.imConstDown)
    ImageView imConstDown;
    @BindView(R.id.rlCarbinNumber)
    RelativeLayout rlCarbinNumber;
    @BindView(R.id.tvCarbinNumber)
    TextView tvCarbinNumber;
    @BindView(R.id.ivCarbinNumber)
    ImageView ivCarbinNumber;
    @BindView(R.id.llCarbinNumberList)
    LinearLayout llCarbinNumberList;

    @BindView(R.id.iconView)
    CircleImageView mIconView;
    @BindView(R.id.callView)
    ImageView mCallView;
    @BindView(R.id.wokerNameView)
    TextView mWokerNameView;
    @BindView(R.id.localFileDownLoadView)
    OptionViewImpl mLocalFileDownLoadView;
    @BindView(R.id.bottomSheetView)
    OptionViewImpl mBottomSheetView;

    @BindView(R.id.orderProgress)
    OrderProgress4FourView mOrderProgress;
    @BindView(R.id.realName)
    OptionViewImpl mRealName;

    @BindView(R.id.orderMostView)
    OptionViewImpl orderMostView;

    @BindView(R.id.orderNumberView)
    TextView tvOrderNumberView;
    @BindView(R.id.creatTimeView)
    TextView tvCreatTimeView;
    @BindView(R.id.carryNumberView)
    TextView tvCarryNumberView;
    @BindView(R.id.inoutComePlaceView)
    OptionViewImpl mInoutComePlaceView;

    @BindView(R.id.packView)
    OptionViewImpl mPackView;
    @BindView(R.id.countView)
    OptionViewImpl mCountView;
    @BindView(R.id.typecountView)
    OptionViewImpl mTypecountView;
    @BindView(R.id.toPortView)
    OptionViewImpl mToPortView;
    @BindView(R.id.toCountryView)
    OptionViewImpl mToCountryView;
    @BindView(R.id.deliverView)
    OptionViewImpl mDeliverView;
    @BindView(R.id.goodsNameView)
    OptionViewImpl mGoodsNameView;
    @BindView(R.id.unloadPortView)
    OptionViewImpl mUnloadPortView;
    @BindView(R.id.resPlaceView)
    OptionViewImpl mResPlaceView;
    @BindView(R.id.totalMoneyView)
    OptionViewImpl mTotalMoneyView;
    @BindView(R.id.allheavyView)
    OptionViewImpl mAllheavyView;
    @BindView(R.id.onlyheavyView)
    OptionViewImpl mOnlyheavyView;
    @BindView(R.id.zhengmianView)
    OptionViewImpl mZhengmianView;
    @BindView(R.id.commanyUnitView)
    OptionViewImpl mCommanyUnitView;
    @BindView(R.id.applyUnitView)
    OptionViewImpl mApplyUnitView;
    @BindView(R.id.applyCheapView)
    OptionViewImpl mApplyCheapView;
    @BindView(R.id.contractView)
    OptionViewImpl mContractView;
    @BindView(R.id.payWayView)
    OptionViewImpl mPayWayView;

    @BindView(R.id.dealWayView)
    OptionViewImpl mDealWayView;
    @BindView(R.id.dealMoneyView)
    OptionViewImpl mDealMoneyView;
    @BindView(R.id.transportWayView)
    OptionViewImpl mTransportWayView;
    @BindView(R.id.transportToolView)
    OptionViewImpl mTransportToolView;
    @BindView(R.id.baoguanNumberView)
    OptionViewImpl mBaoguanNumberView;
    @BindView(R.id.note)
    OptionViewImpl mNote;
    @BindView(R.id.customerNote)
    InputMessageView customerNote;

    private Context mContext;
    private OrderRepository mRepository;
    /**
     * Fee requests use this numeric id, while the declaration fetch in initCus uses orderCode, so
     * both extras must be passed for the screen to fill.
     */
    private int mOrderId;
    private String orderCode;
    private String title;
    private String statusText;
    /**
     * Holds the most recent non-empty fee list; it is not cleared when a later reload returns null
     * or an empty list.
     */
    private List<MoneyListBean> mData;

    /**
     * The extra keys written here ("code", "title", "orderId", "isShare") must match the
     * getXxxExtra calls in onCreate.
     */
    public static void start(Context context, String orderCode, String title, int orderId, boolean isShare) {
        Intent starter = new Intent(context, OrderDetailLatestActivity.class);
        starter.putExtra("code", orderCode);
        starter.putExtra("title", title);
        starter.putExtra("orderId", orderId);
        starter.putExtra("isShare", isShare);
        // From an Activity the screen opens for a result with request code 101; the back paths
        // below set RESULT_OK so that caller can refresh.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(starter, 101);
        } else {
            context.startActivity(starter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_latest);
        // Binding must come before initView, whose listeners and visibility calls use the bound
        // views.
        ButterKnife.bind(this);
        mRepository = new OrderRepository();
        mContext = this;
        orderCode = getIntent().getStringExtra("code");
        title = getIntent().getStringExtra("title");
        // Without an "orderId" extra the id is -1, and the fee requests are still sent with that
        // value.
        mOrderId = getIntent().getIntExtra("orderId", -1);
        isShare = getIntent().getBooleanExtra("isShare", false);
        // isShare is read on the line above, so shareRedEnvelope inside initView sees the value
        // from the intent.
        initView();
    }

    /**
     * 是否显示分享红包弹窗
     */
    private boolean isShare;

    /**
     * Runs once from onCreate, before any data arrives; it only wires the back button, the two
     * collapsible lists and the optional share dialog.
     */
    private void initView() {
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning RESULT_OK tells a caller that used startActivityForResult to refresh
                // its own list.
                setResult(RESULT_OK);
                finish();
            }
        });

        // 动画
        RotateAnimation animationOpen = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One interpolator and the two animations below are shared by both the fee arrow and the
        // container arrow.
        LinearInterpolator lin = new LinearInterpolator();
        animationOpen.setInterpolator(lin);
        animationOpen.setDuration(200);
        // setFillAfter keeps the arrow at its end angle, so after animationOpen it stays at 180
        // degrees until animationClose turns it back to 0.
        animationOpen.setFillAfter(true);
        RotateAnimation animationClose = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationClose.setInterpolator(lin);
        animationClose.setDuration(200);
        animationClose.setFillAfter(true);
        // 控制费用列表
        mMoneyList.setVisibility(View.GONE);
        // Toggles the fee list; moneyListSize is set by moneyList, so before fees load, or when
        // there are none, the list stays hidden.
        this. rlCost.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // The flag flips on every tap, even when the list is
                                                  // empty and stays hidden, so the next tap takes the
                                                  // close branch.
                                                  isShowMoneyList = !isShowMoneyList;
                                                  if (isShowMoneyList) {//费用列表展开
                                                      if (moneyListSize > 0) {//没有数据不展开
                                                          mMoneyList.setVisibility(View.VISIBLE);
                                                          imConstDown.startAnimation(animationOpen);
                                                      }
                                                  } else {
                                                      mMoneyList.setVisibility(View.GONE);
                                                      imConstDown.startAnimation(animationClose);

                                                  }
                                              }
                                          }
        );
        // The container list starts collapsed and is filled later by initCus.
        llCarbinNumberList.setVisibility(View.GONE);
        this. rlCarbinNumber.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // Same toggle pattern as the fee list, driven by
                                                          // isShowCarbinNumberList.
                                                          isShowCarbinNumberList = !isShowCarbinNumberList;
                                                          if (isShowCarbinNumberList) {//箱号列表展开
                                                              // carbinNumberCount holds the container count set
                                                              // in initCus, so the list only opens once at least
                                                              // one container has loaded.
                                                              if (carbinNumberCount > 0) {//没有数据不展开
                                                                  llCarbinNumberList.setVisibility(View.VISIBLE);
                                                                  ivCarbinNumber.startAnimation(animationOpen);
                                                              }
                                                          } else {
                                                              llCarbinNumberList.setVisibility(View.GONE);
                                                              ivCarbinNumber.startAnimation(animationClose);
                                                          }
                                                      }
                                                  }
        );
        // 红包处理
        shareRedEnvelope();
    }

    private void shareRedEnvelope() {
        // The dialog appears only when the caller passed isShare = true.
        if (!isShare) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailLatestActivity.this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_red_envelope, null);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvShare = inflate.findViewById(R.id.tvShare);
        builder.setView(inflate);

        // The dialog is created before the two click listeners, so both can dismiss it.
        final AlertDialog dialog = builder.create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed first, then ShareActivity opens on top of this screen.
                ShareActivity.start(OrderDetailLatestActivity.this);
            }
        });

        // The window animation is set before show() so it applies when the dialog first appears.
        dialog.getWindow().setWindowAnimations(R.style.dialogRedEnvelope);
        dialog.show();
    }

    /**
     * Called from initCus after each successful declaration fetch; the listeners set here capture
     * this data object and replace any set by earlier calls.
     */
    public void initData(DeclarationDetailBean data) {

        orderMostView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // importExportType is read when the user taps, by which time initCus has set it
                // from the same declaration.
                OrderMostDetailActivity.start(OrderDetailLatestActivity.this, importExportType, data);
            }
        });
        // 流程
        OrderProgress4FourView.Status status;
        // Operator status 0 to 3 moves the bar to 0, 25, 50 or 75 percent; 4 to 7 fill it with a
        // status label; any other value also fills it, with the label "未放行".
        if (data.getOperatorStatus() == 0) {
            status = OrderProgress4FourView.Status.PROGRESS_0;
        } else if (data.getOperatorStatus() == 1) {
            status = OrderProgress4FourView.Status.PROGRESS_25;
        } else if (data.getOperatorStatus() == 2) {
            status = OrderProgress4FourView.Status.PROGRESS_50;
        } else if (data.getOperatorStatus() == 3) {
            status = OrderProgress4FourView.Status.PROGRESS_75;
        } else if (data.getOperatorStatus() == 4) {
            // For values 4 to 7 the last step is labelled by setStatus4Text and statusText keeps
            // the same label.
            mOrderProgress.setStatus4Text("放行");
            status = OrderProgress4FourView.Status.PROGRESS_100;
            statusText = "放行";
        } else if (data.getOperatorStatus() == 5) {
            mOrderProgress.setStatus4Text("查验");
            status = OrderProgress4FourView.Status.PROGRESS_100;
            statusText = "查验";
        } else if (data.getOperatorStatus() == 6) {
            mOrderProgress.setStatus4Text("改单");
            status = OrderProgress4FourView.Status.PROGRESS_100;
            statusText = "改单";
        } else if (data.getOperatorStatus() == 7) {
            mOrderProgress.setStatus4Text("删单");
            status = OrderProgress4FourView.Status.PROGRESS_100;
            statusText = "删单";
        } else {
            mOrderProgress.setStatus4Text("未放行");
            status = OrderProgress4FourView.Status.PROGRESS_100;
            statusText = "未放行";
        }
        // The bar is set only after the branch above has chosen both the status and, for full
        // progress, its label.
        mOrderProgress.setProgress(status);

        // 操作人
        mWokerNameView.setText(data.getOperatorRealName());
        // 打电话
        this. mCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 联系操作员
                if (!TextUtils.isEmpty(data.getOperatorMobile())) {
                    // Dialling happens only when a mobile number is present; otherwise a toast is
                    // shown.
                    CommonUtil.dial(OrderDetailLatestActivity.this, data.getOperatorMobile());
                } else {
                    ToastHelper.ShowToast("暂无操作员电话号码", OrderDetailLatestActivity.this);
                }
            }
        });
        // 查看文件
        this. mLocalFileDownLoadView.setItemClick(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // fileNumber is read as a field at tap time, so the
                                                            // assignment at the end of this method is already in
                                                            // place and is passed as JSON.
                                                            FileDetailActivity.start(OrderDetailLatestActivity.this, data.getId(), importExportType, GsonUtil.objectToJson(fileNumber));
                                                        }
                                                    }
        );
        // 底单文件
        this. mBottomSheetView.setItemClick(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      // Opens the file list with the fixed title "底单文件",
                                                      // the value 100 and the declaration id.
                                                      FileListNewActivity.start(OrderDetailLatestActivity.this, "底单文件", 100, data.getId());
                                                  }
                                              }
        );
        // 操作状态
        if (data.getOperatorStatus() == 5) {
            // Runs after setProgress, so the orange style applies on top of the full bar for
            // operator status 5.
            mOrderProgress.setOrangeStatus();
        }
        // 基本信息
        mRealName.setRightText(data.getProviderName());
        // Loads the operator avatar into the round image view.
        ImageLoaderHelper.loadAvatar(this, data.getOperatorHead(), mIconView);
        // 文件
        this.fileNumber = data.getFileNumber();
    }

    /**
     * Fees reload every time the screen returns to the foreground, which in turn refreshes the
     * declaration through initCus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        moneyList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repository is released after super.onDestroy, tied to this activity's lifetime.
        mRepository.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Android delivers onActivityResult before onResume, so on these results initMoneyData
        // runs and then moneyList runs again from onResume.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // 需要获取费用列表
            initMoneyData();
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            initMoneyData();

        }
    }

    @Override
    public void onBackPressed() {
        // Matches the header back button: a system back also returns RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 点击软键盘外收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down, a focused input is cleared and the keyboard hidden when
        // SystemUtils.isShouldHideInput says the touch calls for it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            // getCurrentFocus can return null; the check is left to isShouldHideInput.
            if (SystemUtils.isShouldHideInput(v, ev)) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }
            // The down event still goes through the normal dispatch, so the touched view receives
            // it.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            // Other events follow the same order as Activity's own dispatch: the window's views
            // first, then onTouchEvent if none of them consumed it.
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Set by initCus from the declaration and passed on to the file and detail screens.
     */
    private int importExportType;
    private boolean isShowMoneyList;
    private boolean isShowCarbinNumberList;
    /**
     * Number of containers from the last declaration that had a container list; 0 keeps the
     * container list from expanding.
     */
    private int carbinNumberCount = 0;
    /**
     * Outstanding amount shown on the pay button; moneyList sets it to the unpaid total and
     * initMoneyData to the sum of its returned fees.
     */
    public float cost_all;
    /**
     * Number of fee rows from the last non-null fee response; 0 keeps the fee list from expanding.
     */
    private int moneyListSize = 0;
    /**
     * Set at the end of initData and read when the file view is tapped.
     */
    DeclarationDetailBean.FileNumberBean fileNumber;

    // 费用
    private void moneyList() {
        // The loading view shown here is hidden in initCus's onComplete, after both requests have
        // run.
        getBaseLoadingView().showLoading();
        mRepository.moneyList(mOrderId, new DataListCallBack<MoneyListBean>() {
            @Override
            public void onSuccess(List<MoneyListBean> data, boolean isHasNext) {


                // A null list leaves moneyListSize, mData and the existing rows as they were.
                if (data == null) {
                    tvdaizhifuCost.setText("暂无费用");
                } else {
                    int size = data.size();
                    // Recorded before the size check, so an empty list sets moneyListSize to 0 and
                    // the fee list will not expand.
                    moneyListSize = size;
                    if (data != null && size > 0) {
                        mData = data;
                        // Old rows are removed first, since this runs on every onResume and would
                        // otherwise duplicate them.
                        mMoneyList.removeAllViews();

                        // 待支付的n个费用相加
                        float daifuMoney = 0;
                        // 是否有未付清的费用
                        boolean hasUnpaidFee = false;
                        // 费用列表
                        float money = 0;
                        for (int i = 0; i < size; i++) {
                            OrderMoneyListView feeView = new OrderMoneyListView(OrderDetailLatestActivity.this);
                            feeView.setMoneyTitle(data.get(i).getName());
                            // Html.fromHtml("&yen") yields the ¥ sign. The amount goes through %s,
                            // so a float such as 50 appears as "50.0".
                            feeView.setMoney(String.format("%s %s", Html.fromHtml("&yen").toString(), data.get(i).getReceivableValue()));
                            feeView.setPayStatus(data.get(i).getPaymentStatus());
                            mMoneyList.addView(feeView);

                            // 有未收款的费用时统计待支付金额
                            if (data.get(i).getPaymentStatus() != OrderMoneyListView.HAVE_PAY) {
                                // Any status other than HAVE_PAY counts as unpaid and adds its
                                // amount to the outstanding total.
                                hasUnpaidFee = true;
                                daifuMoney += data.get(i).getReceivableValue();
                            }
                            //总费用
                            money += data.get(i).getReceivableValue();
                        }

                        // The "¥ 0.00" placeholder is written first and overwritten below when the
                        // outstanding total is positive. This order matters: a fee of 0 that is
                        // not HAVE_PAY keeps the placeholder.
                        if (hasUnpaidFee) {
                            // 有未收款的费用
                            tvdaizhifuCost.setText(String.format("%s %s", "待支付", Html.fromHtml("&yen").toString() + " " + "0.00"));
                        } else {
                            // Reached only when every fee is HAVE_PAY.
                            tvdaizhifuCost.setText("费用已付清");
                        }
                        if (daifuMoney > 0) {
                            // With fees 100 (HAVE_PAY) and 50 (unpaid), daifuMoney is 50 and the
                            // text becomes "待支付 ¥ 50.00", while tvCost shows the total 150.0.
                            tvdaizhifuCost.setText(String.format("%s %s %.02f", "待支付", Html.fromHtml("&yen").toString(), daifuMoney));
                        }
                        //总费用
                        tvCost.setText(String.format("%s %s", Html.fromHtml("&yen").toString(), money));
                        // cost_all takes only the unpaid part, which payStatus later shows on the
                        // button.
                        cost_all = daifuMoney;
                        // The text is set here even when the button is hidden; setButtonsByStatus
                        // decides visibility after initCus.
                        submitView.setText(String.format("支付 %.02f", cost_all));


                    } else {
                        tvdaizhifuCost.setText("暂无费用");
                    }

                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailLatestActivity.this);
            }

            @Override
            public void onComplete() {
                // The declaration fetch is chained after the fee request, so cost_all is already
                // set when setButtonsByStatus calls payStatus.
                initCus();
            }
        });
    }

    // 有结果返回时重新加载费用
    private void initMoneyData() {
        // Reset before the request, so a failed call leaves cost_all at 0.
        cost_all = 0;
        mRepository.submitMoneyList(mOrderId, new DataListCallBack<MoneyListBean>() {
            @Override
            public void onSuccess(List<MoneyListBean> data, boolean isHasNext) {
                // Reset again in the callback, so the sum starts from zero for this response.
                cost_all = 0;
                int size = data == null ? 0 : data.size();
                if (data != null && size > 0) {

                    for (int i = 0; i < data.size(); i++) {
                        // Every returned fee is added, whatever its payment status.
                        cost_all = cost_all + data.get(i).getReceivableValue();
                    }
                }

                // An empty or null list, or fees summing to 0, show "费用已付清" and leave the button
                // text unchanged.
                if (cost_all == 0) { //判断费用情况
                    tvdaizhifuCost.setText("费用已付清");
                } else {
                    // The raw float is shown; for fees 50 and 25.5 the label reads "75.5" and the
                    // button "支付 75.50".
                    tvdaizhifuCost.setText("" + cost_all);
                    submitView.setText(String.format("支付 %.02f", cost_all));
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailLatestActivity.this);
                // A failed reload leaves the amount blank, since it is unknown; cost_all stays 0
                // from the reset above.
                tvdaizhifuCost.setText("");
            }

            @Override
            public void onComplete() {
                // Chains into initCus, which rebuilds the buttons using the cost_all computed
                // above.
                initCus();
            }
        });
    }

    // 报关单
    public void initCus() {
        // Looks the declaration up by orderCode; a null result changes nothing on screen.
        mRepository.getCustomsDeclaration(orderCode, new DataCallBack<DeclarationDetailBean>() {
            @Override
            public void onSuccess(DeclarationDetailBean data) {
                if (data != null) {
                    // Stored before initData runs, so the listeners set there already see this
                    // type.
                    importExportType = data.getImportExportType();
                    getBaseEmptyView().hideEmptyView();

                    tvOrderNumberView.setText(data.getCode());

                    // submitTime must hold a numeric string, since Long.valueOf parses it into the
                    // timestamp that DateUtils formats.
                    if (!TextUtils.isEmpty(data.getSubmitTime()))
                        tvCreatTimeView.setText(DateUtils.formatDataTime(Long.valueOf(data.getSubmitTime())));

                    tvCarryNumberView.setText(data.getBLNo());
                    // 箱号
                    List<DeclarationDetailBean.CabinetNumberBean> items = null;
                    // The container list is reached through an optional wrapper, so both the
                    // wrapper and its items are checked for null.
                    DeclarationDetailBean.CabinetNumberBeanList cabinetNumberBeanList = data.getContainerList();
                    if (cabinetNumberBeanList != null)
                        items = cabinetNumberBeanList.getItems();
                    if (items != null) {
                        int size = items.size();
                        if (size == 0) {
                            tvCarbinNumber.setText("暂无填写");
                        } else {

                            // The header shows the first container as "no(standard)"; for no X and
                            // standard Y it reads "X(Y)".
                            tvCarbinNumber.setText(String.format("%s(%s)", items.get(0).no, items.get(0).standard));
                        }
                        // Set only when items exist; if the list is absent the count from a
                        // previous load stays.
                        carbinNumberCount = size;

                        // Rows are cleared before rebuilding, since initCus runs after each fee
                        // reload.
                        llCarbinNumberList.removeAllViews();
                        for (int i = 0; i < size; i++) {

                            OrderCarbinNumberListView listView = new OrderCarbinNumberListView(OrderDetailLatestActivity.this);
                            listView.setCarbinNumberName(items.get(i).no);
                            listView.setCarbinNumberSpec(items.get(i).standard);
                            llCarbinNumberList.addView(listView);
                        }
                    } else {
                        tvCarbinNumber.setText("暂无填写");
                    }
                    // Looks through the stored fee list up to the first UN_PAY entry.
                    if (mData != null)
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getPaymentStatus() == OrderMoneyListView.UN_PAY) {
                                break;
                            }

                        }
                    System.out.println("data.getOperatorStatus()-->"+data.getOperatorStatus()+"--data.getStatus()-->"+data.getStatus());
                    // The title comes from the order status, which differs from the operator
                    // status that drives the progress bar.
                    getBaseHeadView().showTitle(getStatusTitle(data.getStatus()));
                    // Buttons are chosen before initData, from the order status and this
                    // declaration's id.
                    setButtonsByStatus(data.getStatus(), data);
                    // initData binds the progress bar, operator info and file links for this
                    // declaration.
                    initData(data);
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), OrderDetailLatestActivity.this);
            }

            @Override
            public void onComplete() {
                // Hides the loading view that moneyList showed.
                getBaseLoadingView().hideLoading();
            }
        });
    }

    /**
     * Both buttons are hidden first, so only the one matching the current status is shown again.
     * The decision uses status.
     */
    private void setButtonsByStatus(int status, DeclarationDetailBean data) {
        // Both buttons hidden first, so a status change between loads never leaves a stale button
        // visible.
        submitView.setVisibility(View.GONE);
        cancleView.setVisibility(View.GONE);
        if (data != null) {
            // The declaration's own id, not mOrderId, is passed to payment, cancel and comment.
            int orderId = data.getId();
            // 待付款
            if (status == 11) {
                // Status 11 shows the pay button.
                payStatus(orderId);
            }
            // 取消
            else if (status == 1 || status == 2) {
                // Statuses 1 and 2 allow a cancel request.
                cancelStatus(orderId);
            }
            // 待评价
            else if (status == 13) {
                submitView.setVisibility(View.VISIBLE);
                submitView.setText("评价");
                submitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 13 opens the comment screen for this order as a customs order
                        // type.
                        CommentActivity.start(mContext, orderId, OrderType.BAOGUAN);
                    }
                });
            }
        }
    }

    /**
     * Shows the pay button with the current cost_all; the payment screen opens only after the user
     * confirms the dialog.
     */
    private void payStatus(int orderId) {
        submitView.setVisibility(View.VISIBLE);
        // For cost_all 50 the button reads "支付 50.00", formatted to two decimals.
        submitView.setText(String.format("支付 %.02f", cost_all));
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("确定要支付吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {//添加确定按钮点击事件
                                // 支付
                                CreateOrderBean bean = new CreateOrderBean();
                                // Only the order id is filled in the bean handed to the payment
                                // screen.
                                bean.setOrderId(orderId);
                                // The value 2 is passed as given to PayActivity.start.
                                PayActivity.start(OrderDetailLatestActivity.this, bean, 2);
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Shows the cancel button; the request is sent only after the user confirms.
     */
    private void cancelStatus(int orderId) {
        cancleView.setVisibility(View.VISIBLE);
        cancleView.setText("取消订单");
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("确定申请取消订单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {//添加确定按钮点击事件
                                // The request is sent first, then the dialog is dismissed; the
                                // result arrives asynchronously in cancelOrder.
                                cancelOrder(orderId);
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Maps the order status to the header title; statuses 3 through 9 share one title, and
     * unlisted values such as 12 fall to "未知状态".
     */
    private String getStatusTitle(int status) {
        String title;
        if (status == 0) {
            title = "未提交";
        } else if (status == 1 || status == 2) {

            title = "待处理";
        } else if (status > 2 && status < 10) {

            // For example, status 5 gives "进行中".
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


    // 取消订单
    private void cancelOrder(int id) {
        // The progress dialog shown here is dismissed in onComplete.
        showProgressDialog("申请取消订单中...");
        mRepository.revokeOrder(String.valueOf(id), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastHelper.ShowToast("成功取消订单", mContext);
                // finish() here sets no result, so a caller that used startActivityForResult gets
                // RESULT_CANCELED, unlike the back paths.
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), mContext);
            }

            @Override
            public void onComplete() {
                // Dismisses the progress dialog opened before the request.
                dismissProgressDialog();
            }
        });
    }
}
