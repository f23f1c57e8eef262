/*
 * Exercises the order detail screen in two Robolectric tests, each with a newly logged-in account.
 * openOrdersTab builds MainActivity, switches to tab2 and keeps both the controller and the
 * OrderFragment. A test can therefore pause and resume the main screen later to make the list load
 * again. detailAndCancel checks a just-placed order: 待处理 with no fee, the call button only toasts,
 * and cancelling through the confirm dialog finishes the screen and shows 未提交 in the list.
 * unpaidOrderGoesToPayAndFullSheet seeds fees, operator and declaration fields on the server. It
 * then checks the totals, the dial and pay intents, and every seeded value on the full declaration
 * sheet.
 */
package cn.evmerix.tongGuangYi.ui.order.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderMostDetailActivity;
import cn.evmerix.tongGuangYi.ui.order.orderlist.AllOrderFragment;
import cn.evmerix.tongGuangYi.ui.order.orderlist.OrderFragment;
import cn.evmerix.tongGuangYi.ui.order.orderlist.UnPayFragment;
import cn.evmerix.tongGuangYi.ui.user.card.PayActivity;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Both fields are set only by openOrdersTab and stay null until it runs.
     */
    private ActivityController<MainActivity> controller;
    private OrderFragment orders;

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login(StandIn.newMobile(), "abc12345");
    }

    private void openOrdersTab() {
        // setup() takes MainActivity through create, start and resume, so its views exist before
        // tab2 is clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab2).performClick();
        orders = Orders.fragment(controller.get(), OrderFragment.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // 订单详情：进度、操作员、箱号；待处理的订单可取消，取消后它在列表里是未提交
    @Test
    public void detailAndCancel() throws Exception {
        // The order is placed before the tab opens, so the first list load already contains it.
        Orders.place("BL-CANCEL");
        openOrdersTab();
        RecyclerView all = Orders.list(Orders.page(orders, AllOrderFragment.class), R.id.recyclerView, 1);
        Orders.clickRow(all, 0);
        OrderDetailLatestActivity detail = Orders.next(controller.get(), OrderDetailLatestActivity.class);
        // The detail data arrives asynchronously; the title turning to 待处理 marks that it has been
        // applied.
        StandIn.await(() -> text(detail, R.id.baseTitleView).equals("待处理"));
        assertEquals("BL-CANCEL", text(detail, R.id.carryNumberView));
        // TGHU1234567 is the container number Orders.place submits; for this order the screen
        // shows it followed by empty parentheses.
        assertEquals("TGHU1234567()", text(detail, R.id.tvCarbinNumber));
        assertEquals("暂无费用", text(detail, R.id.tv_daizhifuCost));
        // A pending order has no pay action, so the submit button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.submitView).getVisibility());
        // 还没有操作员：拨号只给提示
        detail.findViewById(R.id.callView).performClick();
        Orders.awaitToast("暂无操作员电话号码");

        detail.findViewById(R.id.cancleView).performClick();
        // Orders.confirm presses the positive button of the latest support AlertDialog and idles
        // the main looper so the cancel request goes out.
        Orders.confirm();
        Orders.awaitToast("成功取消订单");
        assertTrue(detail.isFinishing());
        // Pausing and resuming the main screen makes the list fetch again. The wait then lasts
        // until row 0 reflects the cancel as 未提交.
        controller.pause().resume();
        StandIn.await(() -> Orders.rowText(all, 0, R.id.orderStatusView).equals("未提交"));
    }

    // 待支付的订单：费用明细和待付金额，支付按钮经确认后进入支付页；“订单详情”打开整张报关单
    @Test
    public void unpaidOrderGoesToPayAndFullSheet() throws Exception {
        int id = Orders.place("BL-PAY");
        StandIn.server().orders.advance(id, 5, 3);
        // The two fees add up to 150 + 50.5 = 200.50, which is the amount expected on the list
        // row, the detail cost line and the pay button.
        StandIn.server().orders.postFee(id, "报关费", 150);
        StandIn.server().orders.postFee(id, "查验费", 50.5f);
        // keys and values are paired by index, and both arrays have 21 entries. The values array
        // is reused at the end to check the sheet row by row.
        String[] keys = {"contractNo", "transportMethods", "oceanVesselName", "businessInsName", "consignorName", "declarationInsName",
                "cutMode", "transactionMode", "settlementOfExMode", "district", "destinationCountry", "portOfdestionation", "cargoName",
                "transactionAcurrancy", "goodsSumprice", "goodsTerms", "packing", "packages", "grosWeight", "netWeight", "note"};
        String[] values = {"HT20240518", "水路运输", "MAERSK KOLKATA/118E", "沪通贸易有限公司", "浙江织造厂", "上海通关报关行", "一般征税",
                "FOB", "电汇", "上海浦东", "美国", "洛杉矶", "棉制T恤", "美元", "12800.00", "2", "纸箱", "320", "4200", "3900", "唛头见箱单"};
        Map<String, String> entered = new HashMap<>();
        for (int i = 0; i < keys.length; i++) entered.put(keys[i], values[i]);
        entered.put("operatorRealName", "王操作");
        entered.put("operatorMobile", "13800001111");
        entered.put("operatorHead", StandIn.server().url() + "img/logo.png");
        StandIn.server().orders.enter(id, entered);
        openOrdersTab();
        RecyclerView unpaid = Orders.list(Orders.page(orders, UnPayFragment.class), R.id.recyclerView, 1);
        // rowText lays the list out at 480 by 4000 first, so the row's view holder exists before
        // its text is read.
        assertEquals("¥ 200.50", Orders.rowText(unpaid, 0, R.id.ordersCostView));
        Orders.clickRow(unpaid, 0);
        OrderDetailLatestActivity detail = Orders.next(controller.get(), OrderDetailLatestActivity.class);
        StandIn.await(() -> text(detail, R.id.baseTitleView).equals("待支付"));
        assertEquals("待支付 ¥ 200.50", text(detail, R.id.tv_daizhifuCost));
        assertEquals("支付 200.50", text(detail, R.id.submitView));
        // For an unpaid order the cancel button is hidden and the pay button shows instead.
        assertEquals(View.GONE, detail.findViewById(R.id.cancleView).getVisibility());
        assertEquals("王操作", text(detail, R.id.wokerNameView));
        detail.findViewById(R.id.callView).performClick();
        // With an operator mobile set, the call button starts a dial intent instead of the
        // 暂无操作员电话号码 toast.
        assertEquals("tel:13800001111", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.rlCost).performClick();
        // Tapping the cost area lists one row per posted fee, here two.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.moneyList)).getChildCount());

        detail.findViewById(R.id.submitView).performClick();
        Orders.confirm();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Only the started intent is checked. PayActivity receives the order id as JSON in
        // EXTRAS_BEAN; for order id 7 the extra would be {"orderId":7}.
        assertEquals("{\"orderId\":" + id + "}", pay.getStringExtra("EXTRAS_BEAN"));

        detail.findViewById(R.id.orderMostView).performClick();
        OrderMostDetailActivity sheet = Orders.next(detail, OrderMostDetailActivity.class);
        assertEquals("报关详情", text(sheet, R.id.baseTitleView));
        assertEquals(StandIn.server().orders.find(id).customsDeclarationCode, ((OptionViewImpl) sheet.findViewById(R.id.baoguanNumberView)).getRightText());
        ViewGroup rows = (ViewGroup) sheet.findViewById(R.id.baoguanNumberView).getParent();
        // The seeded values start at child index 4 of the same parent that holds
        // baoguanNumberView. values[i] sits at child i + 4, so contractNo is at child 4 and note
        // at child 24.
        for (int i = 0; i < values.length; i++) assertEquals(values[i], ((OptionViewImpl) rows.getChildAt(i + 4)).getRightText());
    }
}
