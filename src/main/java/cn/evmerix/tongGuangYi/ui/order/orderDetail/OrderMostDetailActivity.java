/*
 * Shows a read-only customs declaration detail screen. A caller uses start to put an import/export
 * flag and a DeclarationDetailBean, serialized to JSON with Gson, into the launching intent.
 * onCreate inflates the layout, binds the annotated views and sets a titled header with a back
 * button. initData then parses the JSON back into a bean and copies each of its values into one
 * labelled row, with alternating background colors. The import/export flag changes only the
 * left-hand labels of four rows.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.data.data.bean.order.DeclarationDetailBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import com.google.gson.Gson;

public class OrderMostDetailActivity extends BaseHeadActivity {

    /**
     * Fields annotated with BindView are filled by OrderMostDetailActivity_ViewBinding, which
     * assigns them directly, so they cannot be private. They stay null until ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(R.id.baoguanNumberView)
    OptionViewImpl mBaoguanNumberView;
    @BindView(R.id.applyCheapView)
    OptionViewImpl mApplyCheapView;
    @BindView(R.id.inoutComePlaceView)
    OptionViewImpl mInoutComePlaceView;
    @BindView(R.id.unloadPortView)
    OptionViewImpl mUnloadPortView;
    @BindView(R.id.contractView)
    OptionViewImpl mContractView;
    @BindView(R.id.transportWayView)
    OptionViewImpl mTransportWayView;
    @BindView(R.id.transportToolView)
    OptionViewImpl mTransportToolView;
    @BindView(R.id.commanyUnitView)
    OptionViewImpl mCommanyUnitView;
    @BindView(R.id.deliverView)
    OptionViewImpl mDeliverView;
    @BindView(R.id.applyUnitView)
    OptionViewImpl mApplyUnitView;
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
    @BindView(R.id.customerNote)
    InputMessageView customerNote;
    /**
     * Read from the intent in initData and compared against Constants.Export and Constants.Import
     * to choose row labels.
     */
    private int importExportType;// 0出口 1进口
    private boolean isShowCarbinNumberList;
    private int carbinNumberCount = 0;

    /**
     * The bean travels as a JSON string, not as a Parcelable or Serializable extra, so only what
     * Gson serializes reaches the new screen. A null bean becomes the text null, which parses back
     * to null, and initData then fills no rows.
     */
    public static void start(Context context, int importExportType,
                             DeclarationDetailBean declarationDetailBean) {
        Intent starter = new Intent(context, OrderMostDetailActivity.class);
        starter.putExtra("importExportType", importExportType);//importExportType出口或进口 0出口 1进口
        starter.putExtra("data", new Gson().toJson
                (declarationDetailBean));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The content view must be set before ButterKnife.bind looks up the
        // ids, and binding must finish before initData writes to the views, or those fields would
        // still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_most_detail);
        ButterKnife.bind(this);
        initHead();
        initData();
    }

    private void initHead() {
        getBaseHeadView().showTitle("报关详情");
        // The back button only finishes this activity, returning to whatever launched it.
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initData() {

        // Falls back to 0 when the extra is absent.
        importExportType = getIntent().getIntExtra("importExportType", 0);//importExportType出口或进口 0出口 1进口

        // A missing or empty data extra skips all population, so every row keeps what the layout
        // defines.
        String jsonStr = getIntent().getStringExtra("data");
        if (jsonStr != null && !jsonStr.equals("")) {
            DeclarationDetailBean data = new Gson().fromJson(jsonStr, DeclarationDetailBean.class);
            // Gson returns null for input such as the JSON literal null, and this guard covers
            // that case.
            if (data != null){
                // Rows alternate backgrounds, starting with light blue #e7f4fd on this first row,
                // then white #ffffff. In this sequence every odd row is blue, so the 25th, mNote,
                // ends on blue. When inserting a row, shift the colors after it or two neighbours
                // will share a color.
                mBaoguanNumberView.setRightText(data.getCustomsDeclarationCode());//报关单号
                mBaoguanNumberView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mApplyCheapView.setRightText(data.getDeclareCustoms());//申报海关
                mApplyCheapView.setBackgroundColor(Color.parseColor("#ffffff"));
                mInoutComePlaceView.setRightText(data.getPortOfExport());//进出口岸
                mInoutComePlaceView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mUnloadPortView.setRightText(data.getShippingDock());//起卸港
                mUnloadPortView.setBackgroundColor(Color.parseColor("#ffffff"));
                mContractView.setRightText(data.getContractNo());//合同协议号
                mContractView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mTransportWayView.setRightText(data.getTransportMethods());//运输方式
                mTransportWayView.setBackgroundColor(Color.parseColor("#ffffff"));
                mTransportToolView.setRightText(data.getOceanVesselName());//运输工具
                mTransportToolView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mCommanyUnitView.setRightText(data.getBusinessInsName());//经营单位
                mCommanyUnitView.setBackgroundColor(Color.parseColor("#ffffff"));
                mDeliverView.setRightText(data.getConsignorName());//发货单位
                mDeliverView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mApplyUnitView.setRightText(data.getDeclarationInsName());//申请报关单位
                mApplyUnitView.setBackgroundColor(Color.parseColor("#ffffff"));
                mZhengmianView.setRightText(data.getCutMode());//征免性质
                mZhengmianView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mDealWayView.setRightText(data.getTransactionMode());//成交方式
                mDealWayView.setBackgroundColor(Color.parseColor("#ffffff"));
                mPayWayView.setRightText(data.getSettlementOfExMode());//结汇方式
                mPayWayView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mResPlaceView.setRightText(data.getDistrict());//境内货源地
                mResPlaceView.setBackgroundColor(Color.parseColor("#ffffff"));
                mToCountryView.setRightText(data.getDestinationCountry());//运抵国
                mToCountryView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mToPortView.setRightText(data.getPortOfdestionation());//运抵港
                mToPortView.setBackgroundColor(Color.parseColor("#ffffff"));
                mGoodsNameView.setRightText(data.getCargoName());//商品名称
                mGoodsNameView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mDealMoneyView.setRightText(data.getTransactionAcurrancy());//成交币种
                mDealMoneyView.setBackgroundColor(Color.parseColor("#ffffff"));
                mTotalMoneyView.setRightText(data.getGoodsSumprice());//总金额
                mTotalMoneyView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mTypecountView.setRightText(data.getGoodsTerms());//货物项数
                mTypecountView.setBackgroundColor(Color.parseColor("#ffffff"));
                mPackView.setRightText(data.getPacking());//包装种类
                mPackView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mCountView.setRightText(data.getPackages());//件数
                mCountView.setBackgroundColor(Color.parseColor("#ffffff"));
                mAllheavyView.setRightText(data.getGrosWeight());//重量(毛重)
                mAllheavyView.setBackgroundColor(Color.parseColor("#e7f4fd"));
                mOnlyheavyView.setRightText(data.getNetWeight());//重量(净重)
                mOnlyheavyView.setBackgroundColor(Color.parseColor("#ffffff"));
                mNote.setRightText(data.getNote());//备注
                mNote.setBackgroundColor(Color.parseColor("#e7f4fd"));
                // The custom note goes to an InputMessageView rather than an option row, and gets
                // no background color here.
                customerNote.setText(data.getCustomerNote(),false);//自定义备注
                // Only the four rows whose meaning flips with direction are relabelled; the values
                // set above come from the same getters either way. If the flag equals neither
                // constant, the layout's own labels stay.
                if (importExportType == Constants.Export){
                    mInoutComePlaceView.setLeftText("出口口岸");
                    mResPlaceView.setLeftText("境内货源地");
                    mToCountryView.setLeftText("运抵国");
                    mToPortView.setLeftText("指运港");
                } else if (importExportType == Constants.Import) {
                    mInoutComePlaceView.setLeftText("进口口岸：");
                    mResPlaceView.setLeftText("境内目的地");
                    mToCountryView.setLeftText("启运国");
                    mToPortView.setLeftText("装货港");
                }
            }



        }

    }
}
