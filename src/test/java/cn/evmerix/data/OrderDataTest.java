package cn.evmerix.data;

import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDataTest {

    private final OrderRepository orders = new OrderRepository();
    private final OrderNewRepository newOrders = new OrderNewRepository();

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login(StandIn.newMobile(), "secret123");
    }

    @Test
    public void orderIsFoundUnderItsState() {
        String containers = "[{\"no\":\"CSQU3054383\",\"standard\":\"40GP\",\"selfWeight\":3800}]";
        StandIn.Answer<CreateOrderBean> created = new StandIn.Answer<>();
        newOrders.createOrder(0, "COSU6182374510", containers, "2", "2248", "洋山海关", "11",
                null, null, null, "1", "SHYS4", "洋山深水港四期", created);
        int id = created.await().data.getOrderId();

        StandIn.ListAnswer<ItemsBean> drafts = new StandIn.ListAnswer<>();
        orders.notSubmittedOrder(1, 20, drafts);
        assertEquals(id, drafts.await().list.get(0).getId());
        assertEquals("CSQU3054383", drafts.list.get(0).getContainerNo());

        StandIn.Answer<CreateOrderBean> submitted = new StandIn.Answer<>();
        newOrders.submitOrder(id, null, null, null, null, null, null, null, null, null, null, null, null, "加急", submitted);
        assertNull(submitted.await().error);

        StandIn.ListAnswer<ItemsBean> running = new StandIn.ListAnswer<>();
        orders.getUnderwayOrder(1, 20, running);
        ItemsBean row = running.await().list.get(0);
        assertEquals(id, row.getId());
        assertEquals(1, row.getStatus());
        assertEquals("COSU6182374510", row.getbLNo());
        assertTrue(Long.valueOf(row.getSubmitTime()) > 0);

        StandIn.ListAnswer<ItemsBean> draftsAfter = new StandIn.ListAnswer<>();
        orders.notSubmittedOrder(1, 20, draftsAfter);
        assertTrue(draftsAfter.await().list.isEmpty());
    }
}
