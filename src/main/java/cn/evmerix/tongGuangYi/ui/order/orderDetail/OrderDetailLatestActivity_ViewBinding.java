/*
 * Connects an activity's view fields to the views inside a root view, and later disconnects them.
 * The constructor looks up each view by its resource id under the given root and assigns it
 * straight into a field on the target activity. unbind sets those same fields back to null and
 * drops the stored target. The constructor must run before unbind, and unbind works only once per
 * instance, because a second call finds the target already cleared and throws.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The type parameter is bounded by the activity, so a subclass of that activity can be bound
 * through the same field assignments. Implementing ButterKnife's Unbinder gives callers a single
 * unbind() handle to release every view reference in one call.
 */
public class OrderDetailLatestActivity_ViewBinding<T extends OrderDetailLatestActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value here is the only marker
   * that unbinding has already happened.
   */
  protected T target;

  /**
   * Performs every lookup at once, so it must run after the activity's layout has been inflated
   * under source. Each field is assigned directly, which means every target field is reachable
   * from this package rather than private.
   */
  @UiThread
  public OrderDetailLatestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // It throws IllegalStateException if the view is missing or has the wrong type, and puts the
    // quoted field description into the message. A layout without any one of these ids therefore
    // fails the whole binding here, instead of leaving a field null for later code.
    target.tvCarryNumberView = Utils.findRequiredViewAsType(source, R.id.carryNumberView, "field 'tvCarryNumberView'", TextView.class);
    target.tvOrderNumberView = Utils.findRequiredViewAsType(source, R.id.orderNumberView, "field 'tvOrderNumberView'", TextView.class);
    target.tvCreatTimeView = Utils.findRequiredViewAsType(source, R.id.creatTimeView, "field 'tvCreatTimeView'", TextView.class);
    // The requested class must match the real view type in the layout, so this custom progress
    // view can only be bound from a layout that declares exactly this type or a subclass of it.
    target.mOrderProgress = Utils.findRequiredViewAsType(source, R.id.orderProgress, "field 'mOrderProgress'", OrderProgress4FourView.class);
    target.llCarbinNumberList = Utils.findRequiredViewAsType(source, R.id.llCarbinNumberList, "field 'llCarbinNumberList'", LinearLayout.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.submitView, "field 'submitView'", Button.class);
    target.cancleView = Utils.findRequiredViewAsType(source, R.id.cancleView, "field 'cancleView'", Button.class);
    // Most of the later bindings use the same OptionViewImpl class. Changing that type in the
    // layout means changing both the class argument here and the field's declared type in the
    // activity.
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'mRealName'", OptionViewImpl.class);
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'mIconView'", CircleImageView.class);
    target.mWokerNameView = Utils.findRequiredViewAsType(source, R.id.wokerNameView, "field 'mWokerNameView'", TextView.class);
    target.mCallView = Utils.findRequiredViewAsType(source, R.id.callView, "field 'mCallView'", ImageView.class);
    target.rlCarbinNumber = Utils.findRequiredViewAsType(source, R.id.rlCarbinNumber, "field 'rlCarbinNumber'", RelativeLayout.class);
    target.tvCarbinNumber = Utils.findRequiredViewAsType(source, R.id.tvCarbinNumber, "field 'tvCarbinNumber'", TextView.class);
    target.ivCarbinNumber = Utils.findRequiredViewAsType(source, R.id.ivCarbinNumber, "field 'ivCarbinNumber'", ImageView.class);
    target.rlCost = Utils.findRequiredViewAsType(source, R.id.rlCost, "field 'rlCost'", RelativeLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvdaizhifuCost = Utils.findRequiredViewAsType(source, R.id.tv_daizhifuCost, "field 'tvdaizhifuCost'", TextView.class);
    target.mMoneyList = Utils.findRequiredViewAsType(source, R.id.moneyList, "field 'mMoneyList'", LinearLayout.class);
    target.imConstDown = Utils.findRequiredViewAsType(source, R.id.imConstDown, "field 'imConstDown'", ImageView.class);
    target.orderMostView = Utils.findRequiredViewAsType(source, R.id.orderMostView, "field 'orderMostView'", OptionViewImpl.class);
    target.mLocalFileDownLoadView = Utils.findRequiredViewAsType(source, R.id.localFileDownLoadView, "field 'mLocalFileDownLoadView'", OptionViewImpl.class);
    target.mBottomSheetView = Utils.findRequiredViewAsType(source, R.id.bottomSheetView, "field 'mBottomSheetView'", OptionViewImpl.class);
    target.mBaoguanNumberView = Utils.findRequiredViewAsType(source, R.id.baoguanNumberView, "field 'mBaoguanNumberView'", OptionViewImpl.class);
    target.mApplyCheapView = Utils.findRequiredViewAsType(source, R.id.applyCheapView, "field 'mApplyCheapView'", OptionViewImpl.class);
    target.mInoutComePlaceView = Utils.findRequiredViewAsType(source, R.id.inoutComePlaceView, "field 'mInoutComePlaceView'", OptionViewImpl.class);
    target.mUnloadPortView = Utils.findRequiredViewAsType(source, R.id.unloadPortView, "field 'mUnloadPortView'", OptionViewImpl.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contractView, "field 'mContractView'", OptionViewImpl.class);
    target.mTransportWayView = Utils.findRequiredViewAsType(source, R.id.transportWayView, "field 'mTransportWayView'", OptionViewImpl.class);
    target.mTransportToolView = Utils.findRequiredViewAsType(source, R.id.transportToolView, "field 'mTransportToolView'", OptionViewImpl.class);
    target.mCommanyUnitView = Utils.findRequiredViewAsType(source, R.id.commanyUnitView, "field 'mCommanyUnitView'", OptionViewImpl.class);
    target.mDeliverView = Utils.findRequiredViewAsType(source, R.id.deliverView, "field 'mDeliverView'", OptionViewImpl.class);
    target.mApplyUnitView = Utils.findRequiredViewAsType(source, R.id.applyUnitView, "field 'mApplyUnitView'", OptionViewImpl.class);
    target.mZhengmianView = Utils.findRequiredViewAsType(source, R.id.zhengmianView, "field 'mZhengmianView'", OptionViewImpl.class);
    target.mDealWayView = Utils.findRequiredViewAsType(source, R.id.dealWayView, "field 'mDealWayView'", OptionViewImpl.class);
    target.mPayWayView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'mPayWayView'", OptionViewImpl.class);
    target.mResPlaceView = Utils.findRequiredViewAsType(source, R.id.resPlaceView, "field 'mResPlaceView'", OptionViewImpl.class);
    target.mToCountryView = Utils.findRequiredViewAsType(source, R.id.toCountryView, "field 'mToCountryView'", OptionViewImpl.class);
    target.mToPortView = Utils.findRequiredViewAsType(source, R.id.toPortView, "field 'mToPortView'", OptionViewImpl.class);
    target.mGoodsNameView = Utils.findRequiredViewAsType(source, R.id.goodsNameView, "field 'mGoodsNameView'", OptionViewImpl.class);
    target.mDealMoneyView = Utils.findRequiredViewAsType(source, R.id.dealMoneyView, "field 'mDealMoneyView'", OptionViewImpl.class);
    target.mTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.totalMoneyView, "field 'mTotalMoneyView'", OptionViewImpl.class);
    target.mTypecountView = Utils.findRequiredViewAsType(source, R.id.typecountView, "field 'mTypecountView'", OptionViewImpl.class);
    target.mPackView = Utils.findRequiredViewAsType(source, R.id.packView, "field 'mPackView'", OptionViewImpl.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'mCountView'", OptionViewImpl.class);
    target.mAllheavyView = Utils.findRequiredViewAsType(source, R.id.allheavyView, "field 'mAllheavyView'", OptionViewImpl.class);
    target.mOnlyheavyView = Utils.findRequiredViewAsType(source, R.id.onlyheavyView, "field 'mOnlyheavyView'", OptionViewImpl.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", OptionViewImpl.class);
    // This is the last lookup. If any earlier lookup throws, the fields already assigned above
    // stay set on the target, and this.target has already been stored.
    target.customerNote = Utils.findRequiredViewAsType(source, R.id.customerNote, "field 'customerNote'", InputMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before the null check. The clearing below then works on the
    // same reference, even though this.target is reset at the end.
    T target = this.target;
    // Calling unbind twice, or after a failed clear, ends here: the first call set this.target to
    // null, so the second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields the constructor set, so the activity stops holding these views
    // once it has no more use for them. Any field added to the constructor needs a matching line
    // in this block, or that view stays referenced.
    target.tvCarryNumberView = null;
    target.tvOrderNumberView = null;
    target.tvCreatTimeView = null;
    target.mOrderProgress = null;
    target.llCarbinNumberList = null;
    target.submitView = null;
    target.cancleView = null;
    target.mRealName = null;
    target.mIconView = null;
    target.mWokerNameView = null;
    target.mCallView = null;
    target.rlCarbinNumber = null;
    target.tvCarbinNumber = null;
    target.ivCarbinNumber = null;
    target.rlCost = null;
    target.tvCost = null;
    target.tvdaizhifuCost = null;
    target.mMoneyList = null;
    target.imConstDown = null;
    target.orderMostView = null;
    target.mLocalFileDownLoadView = null;
    target.mBottomSheetView = null;
    target.mBaoguanNumberView = null;
    target.mApplyCheapView = null;
    target.mInoutComePlaceView = null;
    target.mUnloadPortView = null;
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
    target.mGoodsNameView = null;
    target.mDealMoneyView = null;
    target.mTotalMoneyView = null;
    target.mTypecountView = null;
    target.mPackView = null;
    target.mCountView = null;
    target.mAllheavyView = null;
    target.mOnlyheavyView = null;
    target.mNote = null;
    target.customerNote = null;

    // Dropping the target last lets the null check above detect a repeated call, and it also
    // releases this object's own reference to the activity.
    this.target = null;
  }
}
