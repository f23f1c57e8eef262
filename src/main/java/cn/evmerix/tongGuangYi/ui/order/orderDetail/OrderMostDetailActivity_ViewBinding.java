/*
 * Connects an OrderMostDetailActivity to its inflated layout. The constructor looks up twenty-six
 * views by id and stores them in the activity's fields, and unbind sets the same fields back to
 * null. ButterKnife.bind in the activity finds this class by its naming convention and creates it,
 * passing the activity and its window's decor view as source. Twenty-five rows are OptionViewImpl,
 * and the custom note is an InputMessageView.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

/**
 * Bounded by OrderMostDetailActivity so that the direct field writes compile for that class and
 * its subclasses.
 */
public class OrderMostDetailActivity_ViewBinding<T extends OrderMostDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the only record that unbind has
   * already run.
   */
  protected T target;

  /**
   * Every lookup is required. If any id is absent from source, or its view is not of the requested
   * class, construction throws an exception whose message uses the field description, and the
   * fields after it stay unassigned.
   */
  @UiThread
  public OrderMostDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Field names must match the activity's fields exactly; here id baoguanNumberView fills
    // mBaoguanNumberView.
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
    // The only lookup that is not an OptionViewImpl; requesting that class here would fail the
    // type check.
    target.customerNote = Utils.findRequiredViewAsType(source, R.id.customerNote, "field 'customerNote'", InputMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: after the first unbind, target is null, so calling again
    // throws rather than repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-six references, so the views can be collected even if the activity object
    // outlives its layout. Code that touches these fields afterwards gets null.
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

    // Done after the field clears, so the guard above trips on every later call.
    this.target = null;
  }
}
