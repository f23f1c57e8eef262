package cn.evmerix.data;

import cn.evmerix.data.data.bean.order.CheckOrderPayBean;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.standin.StandInServer;
import cn.evmerix.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankDataTest {

    private StandInServer server;
    private final BankcardRepository bank = new BankcardRepository();
    private final OrderRepository orders = new OrderRepository();

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login(StandIn.newMobile(), "secret123");
    }

    @Test
    public void balancePaymentLowersTheBalance() {
        // a web recharge stays unpaid until the billing service (here: the test) marks it paid
        StandIn.Answer<PayOrderBean> charge = new StandIn.Answer<>();
        bank.chargeBalance(1000.0, 3, 3, "secret123", charge);
        PayOrderBean pay = charge.await().data;
        assertTrue(pay.url.startsWith(server.url()));
        assertEquals(0.0, balance().getFrozenBalance(), 0.001);
        server.bank.markPaid(pay.payOrderId);
        assertEquals(1000.0, balance().getFrozenBalance(), 0.001);

        int orderId = submittedOrder();
        server.orders.postFee(orderId, "报关费", 150f);

        StandIn.Answer<PayOrderBean> wrong = new StandIn.Answer<>();
        orders.paymentOrder(orderId, 0, 2, "wrong-pass", wrong);
        assertEquals("密码错误", wrong.await().error());

        StandIn.Answer<PayOrderBean> paid = new StandIn.Answer<>();
        orders.paymentOrder(orderId, 0, 2, "secret123", paid);
        assertEquals("余额支付成功", paid.await().info);
        assertEquals(850.0, balance().getFrozenBalance(), 0.001);

        StandIn.Answer<CheckOrderPayBean> check = new StandIn.Answer<>();
        orders.getCheckOrderPay(orderId, 1, check);
        assertEquals(1, check.await().data.code);
    }

    @Test
    public void webOrderPaymentStaysUnpaid() {
        int orderId = submittedOrder();
        server.orders.postFee(orderId, "报关费", 150f);
        StandIn.Answer<PayOrderBean> web = new StandIn.Answer<>();
        orders.paymentOrder(orderId, 3, 2, null, web);
        assertFalse(web.await().data.url.isEmpty());

        StandIn.Answer<CheckOrderPayBean> check = new StandIn.Answer<>();
        orders.getCheckOrderPay(orderId, 1, check);
        assertEquals(2, check.await().data.code);
    }

    private BalanceBean balance() {
        StandIn.Answer<BalanceBean> a = new StandIn.Answer<>();
        bank.getLoadFundInfo(1, a);
        return a.await().data;
    }

    private int submittedOrder() {
        OrderNewRepository repository = new OrderNewRepository();
        StandIn.Answer<CreateOrderBean> created = new StandIn.Answer<>();
        repository.createOrder(1, "MSKU1234567", "[{\"no\":\"MSKU7654321\"}]", "", "", "", "", null, null, null, null, null, null, created);
        int id = created.await().data.getOrderId();
        StandIn.Answer<CreateOrderBean> submitted = new StandIn.Answer<>();
        repository.submitOrder(id, null, null, null, null, null, null, null, null, null, null, null, null, "", submitted);
        submitted.await();
        return id;
    }
}
