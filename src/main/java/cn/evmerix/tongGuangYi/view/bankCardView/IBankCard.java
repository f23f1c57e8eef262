/*
 * Declares the setters a bank card row offers for its image, texts, right icon and click listener,
 * plus the callback fired with the tapped row.
 */
package cn.evmerix.tongGuangYi.view.bankCardView;

import cn.evmerix.view.combinedView.BaseView;

public interface IBankCard extends BaseView {
    void setLeftImage(String url, int defaultRes);
    void setName(String name);
    void setCardNumber(String number);
    void setRightImageRes(int res);
    void setListener(Listener listener);
    interface Listener {
        void onItemClick(BankCardView bankCardView);
    }
}
