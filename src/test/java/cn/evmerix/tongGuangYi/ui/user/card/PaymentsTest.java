/*
 * Covers the 明细 payment history and paying an order's fee. Records are created first through
 * repository calls, so the history opens with known rows. Each test builds a Wallet, acts through
 * the screens, and then checks the server's fund balance and frozenBalance or the order status.
 * Record screens are opened by Boot.tap on a row's text. Web payments here succeed only where the
 * record was marked paid before payOnPage. continuePaying holds the shared steps for reopening an
 * unpaid record and choosing a payment way.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.user.BankCardAccountBean;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.WebPayActivity;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.orderlist.OrderFragment;
import cn.evmerix.tongGuangYi.ui.order.orderlist.UnPayFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.evmerix.tongGuangYi.ui.user.card.Wallet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The payment history with its records, and paying an order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    @After
    public void tearDown() {
        Boot.closeAll();
    }

    // 明细: filter, cancel a pending withdrawal, continue (still unpaid) and then cancel an unpaid recharge
    @Test
    public void historyAndRecordActions() throws Exception {
        Wallet w = new Wallet();
        w.server.bank.settleIncome(w.user, 500);
        w.boundCard("招商银行", "6225880012345678");
        StandIn.ListAnswer<BankCardAccountBean> cards = new StandIn.ListAnswer<>();
        w.bank.getBankCardList(1, cards);
        StandIn.Answer<BalanceBean> drawn = new StandIn.Answer<>();
        // The card id comes from the first listed card and is turned into a String by
        // concatenating it with "".
        w.bank.getBalancewithdraw(150, "" + cards.await().list.get(0).getId(), PW, drawn);
        drawn.await();
        StandIn.Answer<PayOrderBean> unpaid = new StandIn.Answer<>();
        // Creates an unpaid 500 recharge, so the history starts with four kinds of row: recharge,
        // withdrawal, settlement and the pending state.
        w.bank.chargeBalance(500.0, 3, 3, PW, unpaid);
        unpaid.await();

        payDetailActivity history = w.history();
        RecyclerView rows = history.findViewById(R.id.rV_paydetail);
        // The title 明细-全部 shows that no filter is applied yet, and the amounts carry their signs:
        // -150.00 for the withdrawal and +500.00 for the settlement.
        StandIn.await(() -> shows(history, "明细-全部", "余额充值", "未支付", "收益提现", "等待处理", "-150.00", "收益结算", "+500.00"));
        tap(history, R.id.baseRightButton);
        inDialog("提现");
        // Choosing 提现 in the filter dialog retitles the page and drops the recharge row.
        StandIn.await(() -> shows(history, "明细-提现", "收益提现") && !shows(history, "余额充值"));

        Boot.tap(rows, "收益提现");
        payMessage_deta withdrawal = next();
        assertTrue(shows(withdrawal, "150.00", "收益提现", "待处理"));
        tap(withdrawal, R.id.baseRightButton);
        inDialog("取消提现");
        confirm();
        toast("取消提现成功");
        back(history);
        StandIn.await(() -> shows(history, "交易已关闭") && !shows(history, "等待处理"));
        // Cancelling the pending 150 closes the record and restores the fund balance to 500.
        assertEquals(500, w.server.bank.fund(w.user).balance, 0);

        tap(history, R.id.baseRightButton);
        inDialog("充值");
        StandIn.await(() -> shows(history, "明细-充值", "余额充值"));
        Boot.tap(rows, "余额充值");
        payMessage_deta recharge = next();
        StandIn.await(() -> recharge.findViewById(R.id.ll_bottomBtn).isShown());
        tap(recharge, R.id.btn_continueToPay);
        inDialog("银行卡支付");
        // A five-digit password is rejected as badly formatted before the web page opens.
        password("12345");
        toast("密码格式不正确");
        password(PW);
        payOnPage(next());
        // The page was not marked paid, so both the page and the record report 支付失败, and the
        // record screen finishes.
        toast("支付失败");
        back(recharge);
        toast("支付失败");
        assertTrue(recharge.isFinishing());

        back(history);
        Boot.tap(rows, "余额充值");
        payMessage_deta again = next();
        StandIn.await(() -> again.findViewById(R.id.ll_bottomBtn).isShown());
        tap(again, R.id.btn_cancelPayment);
        confirm();
        toast("关闭支付通道成功");
        back(history);
        StandIn.await(() -> shows(history, "交易已关闭") && !shows(history, "未支付"));
        // Cancelling the unpaid recharge closes it and leaves frozenBalance at 0.
        assertEquals(0, w.server.bank.fund(w.user).frozenBalance, 0);
    }

    // 订单 → 待支付 order → 支付: by web and WeChat it stays unpaid; by balance the fee is paid
    @Test
    public void payAnOrder() throws Exception {
        Wallet w = new Wallet();
        w.topUp(500);
        int id = Orders.place("BL-WALLET");
        // Tops up 500 first, so the fee of 150 can later be paid from the balance.
        w.server.orders.postFee(id, "报关费", 150);
        FragmentActivity main = (FragmentActivity) Boot.launch();
        tap(main, R.id.tab2);
        // Opens row 0 of the 待支付 list inside the order tab's fragment.
        RecyclerView list = Orders.list(Orders.page(Orders.fragment(main, OrderFragment.class), UnPayFragment.class), R.id.recyclerView, 1);
        Orders.clickRow(list, 0);
        OrderDetailLatestActivity detail = next();
        // The submit button shows the fee with two decimals, here 支付 150.00.
        StandIn.await(() -> detail.findViewById(R.id.submitView).isShown() && text(detail, R.id.submitView).equals("支付 150.00"));
        tap(detail, R.id.submitView);
        confirm();
        PayActivity pay = next();
        StandIn.await(() -> shows(pay, "支付", "报关费", "\u00a5150.0"));

        tap(pay, R.id.pay_wx_rb);
        tap(pay, R.id.submitView);
        // Without a WeChat client the payment stops at a toast, and going back reports that the
        // fee is still being paid.
        toast("微信客户端未安装");
        back(pay);
        toast("报关订单费用正在支付");

        tap(pay, R.id.pay_yibao_rb);
        tap(pay, R.id.submitView);
        password(PW);
        payOnPage(next());
        toast("支付失败");
        back(pay);
        toast("报关订单费用正在支付");
        // The failed card payment leaves frozenBalance at 500.
        assertEquals(500, w.server.bank.fund(w.user).frozenBalance, 0);

        tap(pay, R.id.pay_yue_r);
        tap(pay, R.id.submitView);
        // An empty password gives 请输入密码 before anything is paid.
        password("");
        toast("请输入密码");
        password(PW);
        toast("余额支付成功");
        assertTrue(pay.isFinishing());
        // Paying from the balance takes 500 − 150, leaving 350.
        assertEquals(350, w.server.bank.fund(w.user).frozenBalance, 0);
        assertEquals(13, w.server.orders.find(id).status);

        // 明细: an older unpaid record of the now paid order is not paid again
        payDetailActivity history = w.history();
        StandIn.await(() -> shows(history, "未支付"));
        // The card attempt left an older unpaid record, and paying it by balance is refused with
        // 该订单费用已支付, so the amount stays at 350.
        continuePaying(history, "余额支付");
        toast("该订单费用已支付");
        assertEquals(350, w.server.bank.fund(w.user).frozenBalance, 0);
    }

    // 明细 → an order's unpaid record → 继续支付 → 银行卡支付: the page finds the record, which then shows paid
    @Test
    public void continueAnOrderPaymentByCard() throws Exception {
        Wallet w = new Wallet();
        int id = Orders.place("BL-REPAY");
        w.server.orders.postFee(id, "报关费", 80);
        StandIn.Answer<PayOrderBean> unpaid = new StandIn.Answer<>();
        new OrderRepository().paymentOrder(id, 3, 0, PW, unpaid);
        // payOrderId is the record the web page will pay, and it is marked paid below.
        int recordId = unpaid.await().data.payOrderId;

        payDetailActivity history = w.history();
        StandIn.await(() -> shows(history, "未支付", "-80.00"));
        payMessage_deta record = continuePaying(history, "银行卡支付");
        WebPayActivity web = next();
        // The record is marked paid after the web page opens but before payOnPage, so this attempt
        // succeeds.
        w.server.bank.markPaid(recordId);
        payOnPage(web);
        toast("支付成功");
        back(record);
        toast("订单费用已支付");
        back(history);
        // After the payment, the record reads 交易完成 and no unpaid row remains.
        StandIn.await(() -> shows(history, "交易完成") && !shows(history, "未支付"));
        assertEquals(13, w.server.orders.find(id).status);
    }

    /** 明细 → the unpaid record → 继续支付 by this way, password given. */
    private static payMessage_deta continuePaying(payDetailActivity history, String way) {
        // Taps the first row showing 未支付. The record's bottom buttons appear only after it loads,
        // so the method waits for them before tapping 继续支付.
        Boot.tap(history.findViewById(R.id.rV_paydetail), "未支付");
        payMessage_deta record = next();
        StandIn.await(() -> record.findViewById(R.id.ll_bottomBtn).isShown());
        tap(record, R.id.btn_continueToPay);
        inDialog(way);
        password(PW);
        return record;
    }
}
