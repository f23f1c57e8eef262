/*
 * Connects each view field of BaoguanFragment to its view in an inflated layout, and later
 * disconnects them. The constructor looks up every ID in the source view, checks its type and
 * stores the view on the target. unbind then sets the same fields to null and drops the target, so
 * a second unbind call fails. The fragment's fields are package-private, so this class, in the
 * same package, can assign them directly.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.OrderProgress4FourView;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets a subclass of the fragment be bound with the same code while target
 * keeps the subclass's type.
 */
public class BaoguanFragment_ViewBinding<T extends BaoguanFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread, as annotated. source must contain all 38 IDs. Any ID that is
   * missing, or whose view is of another type, makes the lookup throw, and fields assigned before
   * that point stay set.
   */
  @UiThread
  public BaoguanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the view by ID and casts it to the given class. The quoted text names the
    // field in the exception message and plays no part in the lookup.
    target.mOrderProgress = Utils.findRequiredViewAsType(source, R.id.orderProgress, "field 'mOrderProgress'", OrderProgress4FourView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'mIconView'", CircleImageView.class);
    target.mWokerTypeView = Utils.findRequiredViewAsType(source, R.id.wokerTypeView, "field 'mWokerTypeView'", TextView.class);
    target.mWokerNameView = Utils.findRequiredViewAsType(source, R.id.wokerNameView, "field 'mWokerNameView'", TextView.class);
    target.mCallView = Utils.findRequiredViewAsType(source, R.id.callView, "field 'mCallView'", ImageView.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", RelativeLayout.class);
    target.mLocalFileDownLoadView = Utils.findRequiredViewAsType(source, R.id.localFileDownLoadView, "field 'mLocalFileDownLoadView'", OptionViewImpl.class);
    target.mFromDownLoadView = Utils.findRequiredViewAsType(source, R.id.fromDownLoadView, "field 'mFromDownLoadView'", OptionViewImpl.class);
    target.mBaoguanNumberView = Utils.findRequiredViewAsType(source, R.id.baoguanNumberView, "field 'mBaoguanNumberView'", OptionViewImpl.class);
    target.mApplyCheapView = Utils.findRequiredViewAsType(source, R.id.applyCheapView, "field 'mApplyCheapView'", OptionViewImpl.class);
    target.mInoutComePlaceView = Utils.findRequiredViewAsType(source, R.id.inoutComePlaceView, "field 'mInoutComePlaceView'", OptionViewImpl.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contractView, "field 'mContractView'", OptionViewImpl.class);
    target.mTransportWayView = Utils.findRequiredViewAsType(source, R.id.transportWayView, "field 'mTransportWayView'", OptionViewImpl.class);
    target.mTransportToolView = Utils.findRequiredViewAsType(source, R.id.transportToolView, "field 'mTransportToolView'", OptionViewImpl.class);
    target.mCommanyUnitView = Utils.findRequiredViewAsType(source, R.id.commanyUnitView, "field 'mCommanyUnitView'", TextView.class);
    target.mDeliverView = Utils.findRequiredViewAsType(source, R.id.deliverView, "field 'mDeliverView'", TextView.class);
    target.mApplyUnitView = Utils.findRequiredViewAsType(source, R.id.applyUnitView, "field 'mApplyUnitView'", TextView.class);
    target.mZhengmianView = Utils.findRequiredViewAsType(source, R.id.zhengmianView, "field 'mZhengmianView'", OptionViewImpl.class);
    target.mDealWayView = Utils.findRequiredViewAsType(source, R.id.dealWayView, "field 'mDealWayView'", OptionViewImpl.class);
    target.mPayWayView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'mPayWayView'", OptionViewImpl.class);
    target.mResPlaceView = Utils.findRequiredViewAsType(source, R.id.resPlaceView, "field 'mResPlaceView'", OptionViewImpl.class);
    target.mToCountryView = Utils.findRequiredViewAsType(source, R.id.toCountryView, "field 'mToCountryView'", OptionViewImpl.class);
    target.mToPortView = Utils.findRequiredViewAsType(source, R.id.toPortView, "field 'mToPortView'", OptionViewImpl.class);
    target.mUnloadPortView = Utils.findRequiredViewAsType(source, R.id.unloadPortView, "field 'mUnloadPortView'", OptionViewImpl.class);
    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.goodsNameView, "field 'mGoodsNameView'", OptionViewImpl.class);
    target.mDealMoneyView = Utils.findRequiredViewAsType(source, R.id.dealMoneyView, "field 'mDealMoneyView'", OptionViewImpl.class);
    target.mTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.totalMoneyView, "field 'mTotalMoneyView'", OptionViewImpl.class);
    target.mTypecountView = Utils.findRequiredViewAsType(source, R.id.typecountView, "field 'mTypecountView'", OptionViewImpl.class);
    target.mPackView = Utils.findRequiredViewAsType(source, R.id.packView, "field 'mPackView'", OptionViewImpl.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'mCountView'", OptionViewImpl.class);
    target.mAllheavyView = Utils.findRequiredViewAsType(source, R.id.allheavyView, "field 'mAllheavyView'", OptionViewImpl.class);
    target.mOnlyheavyView = Utils.findRequiredViewAsType(source, R.id.onlyheavyView, "field 'mOnlyheavyView'", OptionViewImpl.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", OptionViewImpl.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'mRealName'", OptionViewImpl.class);
    target.mProviderName = Utils.findRequiredViewAsType(source, R.id.providerName, "field 'mProviderName'", OptionViewImpl.class);
    target.mProviderType = Utils.findRequiredViewAsType(source, R.id.providerType, "field 'mProviderType'", TextView.class);
    // customerNote has no m prefix, and the quoted text uses that name as it stands, so error
    // messages match the field.
    target.customerNote = Utils.findRequiredViewAsType(source, R.id.customerNote, "field 'customerNote'", InputMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so the fragment no longer refers to the old view tree. Code that
    // uses these fields after unbind gets a NullPointerException.
    target.mOrderProgress = null;
    target.mTv1 = null;
    target.mIconView = null;
    target.mWokerTypeView = null;
    target.mWokerNameView = null;
    target.mCallView = null;
    target.mLayout1 = null;
    target.mLocalFileDownLoadView = null;
    target.mFromDownLoadView = null;
    target.mBaoguanNumberView = null;
    target.mApplyCheapView = null;
    target.mInoutComePlaceView = null;
    target.mContractView = null;
    target.mTransportWayView = null;
    target.mTransportToolView = null;
    target.mCommanyUnitView = null;
    target.mDeliverView = null;
    target.mApplyUnitView = null;
    target.mZhengmianView = null;
    target.mDealWayView = null;
    target.mPayWayView = null;
    target.mResPlaceView = null;
    target.mToCountryView = null;
    target.mToPortView = null;
    target.mUnloadPortView = null;
    target.mGoodsNameView = null;
    target.mDealMoneyView = null;
    target.mTotalMoneyView = null;
    target.mTypecountView = null;
    target.mPackView = null;
    target.mCountView = null;
    target.mAllheavyView = null;
    target.mOnlyheavyView = null;
    target.mNote = null;
    target.mRealName = null;
    target.mProviderName = null;
    target.mProviderType = null;
    target.customerNote = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
