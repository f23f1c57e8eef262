package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.support.v4.app.Fragment;

/**
 * 退税详情页签（详情页只建了报关页签，此页签不会被创建）
 */
public class DrawbackTaxFragment extends Fragment {
}
