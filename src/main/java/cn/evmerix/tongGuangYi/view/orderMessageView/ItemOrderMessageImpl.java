/*
 * Declares setters that fill an order detail block with order number, creation time, carry number
 * and container numbers, on top of BaseView.
 */
package cn.evmerix.tongGuangYi.view.orderMessageView;

import cn.evmerix.view.combinedView.BaseView;

import java.util.List;

public interface ItemOrderMessageImpl extends BaseView {
    void setOrderNumber(String orderNumber);
    void setCreatTime(String creatTime);
    void setCarryNumber(String carryNumber);
    void setCarbinNumber(List<String> carbinNumber);
}
