/*
 * Shows one customs declaration's details in a fragment. onCreateView inflates and binds the
 * layout, then a host passes data to initDate. initDate maps the operator status to a four-step
 * progress bar, reports a status label to an optional listener, fills the detail rows, and wires
 * up the call button and the file entry. Call setImportExportType and setOnStatusListener before
 * initDate, because the row labels are chosen and the label is reported during that call.
 * fileNumber is kept between calls, so the file entry can pass it on when tapped.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadFragment;
import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.DeclarationDetailBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;
import cn.evmerix.tongGuangYi.view.OrderProgress4FourView;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaoguanFragment extends BaseHeadFragment {

    @BindView(R.id.orderProgress)
    OrderProgress4FourView mOrderProgress;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.iconView)
    CircleImageView mIconView;
    @BindView(R.id.wokerTypeView)
    TextView mWokerTypeView;
    @BindView(R.id.wokerNameView)
    TextView mWokerNameView;
    @BindView(R.id.callView)
    ImageView mCallView;
    @BindView(R.id.layout1)
    RelativeLayout mLayout1;
    @BindView(R.id.localFileDownLoadView)
    OptionViewImpl mLocalFileDownLoadView;
    @BindView(R.id.fromDownLoadView)
    OptionViewImpl mFromDownLoadView;
    @BindView(R.id.baoguanNumberView)
    OptionViewImpl mBaoguanNumberView;
    @BindView(R.id.applyCheapView)
    OptionViewImpl mApplyCheapView;
    @BindView(R.id.inoutComePlaceView)
    OptionViewImpl mInoutComePlaceView;
    @BindView(R.id.contractView)
    OptionViewImpl mContractView;
    @BindView(R.id.transportWayView)
    OptionViewImpl mTransportWayView;
    @BindView(R.id.transportToolView)
    OptionViewImpl mTransportToolView;
    @BindView(R.id.commanyUnitView)
    TextView mCommanyUnitView;
    @BindView(R.id.deliverView)
    TextView mDeliverView;
    @BindView(R.id.applyUnitView)
    TextView mApplyUnitView;
    @BindView(R.id.zhengmianView)
    OptionViewImpl mZhengmianView;
    @BindView(R.id.dealWayView)
    OptionViewImpl mDealWayView;
    @BindView(R.id.payWayView)
    OptionViewImpl mPayWayView;
    @BindView(R.id.resPlaceView)
    OptionViewImpl mResPlaceView;
    @BindView(R.id.toCountryView)
    OptionViewImpl mToCountryView;
    @BindView(R.id.toPortView)
    OptionViewImpl mToPortView;
    @BindView(R.id.unloadPortView)
    OptionViewImpl mUnloadPortView;
    @BindView(R.id.goodsNameView)
    OptionViewImpl mGoodsNameView;
    @BindView(R.id.dealMoneyView)
    OptionViewImpl mDealMoneyView;
    @BindView(R.id.totalMoneyView)
    OptionViewImpl mTotalMoneyView;
    @BindView(R.id.typecountView)
    OptionViewImpl mTypecountView;
    @BindView(R.id.packView)
    OptionViewImpl mPackView;
    @BindView(R.id.countView)
    OptionViewImpl mCountView;
    @BindView(R.id.allheavyView)
    OptionViewImpl mAllheavyView;
    @BindView(R.id.onlyheavyView)
    OptionViewImpl mOnlyheavyView;
    @BindView(R.id.note)
    OptionViewImpl mNote;
    @BindView(R.id.realName)
    OptionViewImpl mRealName;
    @BindView(R.id.providerName)
    OptionViewImpl mProviderName;
    @BindView(R.id.providerType)
    TextView mProviderType;
    /**
     * Last label reported to the listener. Only statuses 4 and above assign it, so it stays null
     * until such a status has been shown.
     */
    private String statusText;
    @BindView(R.id.customerNote)
    InputMessageView customerNote;
    /**
     * Assigned at the end of initDate and read only when the file entry is tapped, so a tap sends
     * the value from the latest initDate call.
     */
    DeclarationDetailBean.FileNumberBean fileNumber;
    /**
     * Stays 0 until setImportExportType runs, and is compared with Constants.Export and
     * Constants.Import inside initDate.
     */
    private int importExportType;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_baoguan_detail, container, false);
        // Binding uses the view returned by setContentView, so the IDs are looked up in whatever
        // the base class returns rather than in the raw inflated layout.
        view = setContentView(view);
        ButterKnife.bind(this, view);
        // initView touches a bound field, so it has to come after ButterKnife.bind.
        initView();
        return view;
    }

    private void initView() {
        // The second download row is hidden once at creation, and initDate never shows it again.
        mFromDownLoadView.setVisibility(View.GONE);
    }

    /**
     * Needs the views to be bound already; before onCreateView every field is null. Each call
     * rewrites the rows it fills, so it can be called again with fresh data.
     */
    public void initDate(final DeclarationDetailBean data) {
        OrderProgress4FourView.Status status;
        // Statuses 0 to 3 map to 0, 25, 50 and 75 percent and keep the default fourth label.
        // Statuses 4 to 7 fill the bar and set their own fourth label. Any other value, such as 9
        // or -1, falls to the last branch. Example: status 6 sets the label to 改单, the progress to
        // 100 and statusText to 改单.
        if (data.getOperatorStatus() == 0) {
            status = OrderProgress4FourView.Status.PROGRESS_0;
        } else if (data.getOperatorStatus() == 1) {
            status = OrderProgress4FourView.Status.PROGRESS_25;
        } else if (data.getOperatorStatus() == 2) {
            status = OrderProgress4FourView.Status.PROGRESS_50;
        } else if (data.getOperatorStatus() == 3) {
            status = OrderProgress4FourView.Status.PROGRESS_75;
        } else if (data.getOperatorStatus() == 4) {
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
        mOrderProgress.setProgress(status);
        // For statuses 0 to 3, statusText is not assigned in this call, so the listener receives
        // the previous value, or null on the first call.
        if (mOnStatusListener != null) {
            mOnStatusListener.onStatusListener(statusText);
        }
        mWokerNameView.setText(data.getOperatorRealName());
        mCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the captured data when tapped. TextUtils.isEmpty is true
                // for both null and "", and either case shows a toast instead of dialing.
                if (!TextUtils.isEmpty(data.getOperatorMobile())) {
                    CommonUtil.dial(getActivity(), data.getOperatorMobile());
                } else {
                    ToastHelper.ShowToast("暂无操作员电话号码", getActivity());
                }

            }
        });
        mLocalFileDownLoadView.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fileNumber is read at tap time, not when the listener is created, so it holds
                // the value assigned at the end of initDate.
                FileDetailActivity.start(getActivity(), data.getId(), importExportType, GsonUtil.objectToJson(fileNumber));
            }
        });
        // Only status 5 gets the orange styling, which is applied after the progress has been set.
        if (data.getOperatorStatus() == 5) {
            mOrderProgress.setOrangeStatus();
        }
        // The provider rows are filled crosswise to their names: mRealName shows the provider
        // name, mProviderName the provider type, and mProviderType the address.
        mRealName.setRightText(data.getProviderName());
        mProviderName.setRightText(data.getProviderType());
        mProviderType.setText(data.getProviderAddress());
        mBaoguanNumberView.setRightText(data.getCustomsDeclarationCode());
        // Row backgrounds alternate between #e7f4fd and #ffffff going down the list. Adding or
        // removing a row means shifting the colours of every row after it.
        mBaoguanNumberView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mApplyCheapView.setRightText(data.getDeclareCustoms());
        mApplyCheapView.setBackgroundColor(Color.parseColor("#ffffff"));
        mInoutComePlaceView.setRightText(data.getPortOfExport());
        mInoutComePlaceView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mUnloadPortView.setRightText(data.getShippingDock());
        mUnloadPortView.setBackgroundColor(Color.parseColor("#ffffff"));
        mContractView.setRightText(data.getContractNo());
        mContractView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mTransportWayView.setRightText(data.getTransportMethods());
        mTransportWayView.setBackgroundColor(Color.parseColor("#ffffff"));
        mTransportToolView.setRightText(data.getOceanVesselName());
        mTransportToolView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        // These three values sit in plain TextViews, so the colour is set on each one's parent,
        // cast to View, to keep the alternation going.
        mCommanyUnitView.setText(data.getBusinessInsName());
        ((View) (mCommanyUnitView.getParent())).setBackgroundColor(Color.parseColor("#ffffff"));
        mDeliverView.setText(data.getConsignorName());
        ((View) (mDeliverView.getParent())).setBackgroundColor(Color.parseColor("#e7f4fd"));
        mApplyUnitView.setText(data.getDeclarationInsName());
        ((View) (mApplyUnitView.getParent())).setBackgroundColor(Color.parseColor("#ffffff"));
        mZhengmianView.setRightText(data.getCutMode());
        mZhengmianView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mDealWayView.setRightText(data.getTransactionMode());
        mDealWayView.setBackgroundColor(Color.parseColor("#ffffff"));
        mPayWayView.setRightText(data.getSettlementOfExMode());
        mPayWayView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mResPlaceView.setRightText(data.getDistrict());
        mResPlaceView.setBackgroundColor(Color.parseColor("#ffffff"));
        mToCountryView.setRightText(data.getDestinationCountry());
        mToCountryView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mToPortView.setRightText(data.getPortOfdestionation());
        mToPortView.setBackgroundColor(Color.parseColor("#ffffff"));
        mGoodsNameView.setRightText(data.getCargoName());
        mGoodsNameView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mDealMoneyView.setRightText(data.getTransactionAcurrancy());
        mDealMoneyView.setBackgroundColor(Color.parseColor("#ffffff"));
        mTotalMoneyView.setRightText(data.getGoodsSumprice());
        mTotalMoneyView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mTypecountView.setRightText(data.getGoodsTerms());
        mTypecountView.setBackgroundColor(Color.parseColor("#ffffff"));
        mPackView.setRightText(data.getPacking());
        mPackView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mCountView.setRightText(data.getPackages());
        mCountView.setBackgroundColor(Color.parseColor("#ffffff"));
        mAllheavyView.setRightText(data.getGrosWeight());
        mAllheavyView.setBackgroundColor(Color.parseColor("#e7f4fd"));
        mOnlyheavyView.setRightText(data.getNetWeight());
        mOnlyheavyView.setBackgroundColor(Color.parseColor("#ffffff"));
        mNote.setRightText(data.getNote());
        mNote.setBackgroundColor(Color.parseColor("#e7f4fd"));
        customerNote.setText(data.getCustomerNote(), false);
        // Only Constants.Export and Constants.Import change the labels. Any other value keeps the
        // layout's default labels, while the values above are still shown.
        if (importExportType == Constants.Export) {
            mInoutComePlaceView.setLeftText("出口口岸：");
            mResPlaceView.setLeftText("境内货源地：");
            mToCountryView.setLeftText("运抵国：");
            mToPortView.setLeftText("指运港：");
        } else if (importExportType == Constants.Import) {
            mInoutComePlaceView.setLeftText("进口口岸：");
            mResPlaceView.setLeftText("境内目的地");
            mToCountryView.setLeftText("启运国：");
            mToPortView.setLeftText("装货港：");
        }
        ImageLoaderHelper.loadAvatar(getActivity(),data.getOperatorHead(), mIconView);
        // Assigned last, after the file-entry listener was created. The listener still sees this
        // value because it reads the field on each tap.
        fileNumber = data.getFileNumber();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the text label chosen in initDate. For statuses 0 to 3 it can receive null.
     */
    public interface OnStatusListener {
        void onStatusListener(String status);
    }

    private OnStatusListener mOnStatusListener;

    /**
     * A null argument is ignored, so once a listener is set it can be replaced but not removed.
     */
    public void setOnStatusListener(OnStatusListener onStatusListener) {
        if (onStatusListener != null) {
            mOnStatusListener = onStatusListener;
        }
    }

    /**
     * Only the int is stored; the labels change on the next initDate call, not straight away.
     */
    public void setImportExportType(int importExportType) {
        this.importExportType = importExportType;
    }
}
