/*
 * Drives the order-message screen the way a user reaches it, from the home fragment's right image
 * button through the message center, for a newly logged-in mobile number. With no orders the
 * screen must toast that no data is available. After one order is placed, the screen must list a
 * single row ending in the submitted text, and tapping that row must start the order-detail screen
 * with the order's id and code. openOrderMessages builds a new MainActivity on each call, so the
 * second visit is a freshly built screen.
 */
package cn.evmerix.tongGuangYi.ui.order.orderlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.home.HomeFragmentLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.user.MessagerCenter;
import cn.evmerix.tongGuangYi.ui.user.SystemMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderMessagesTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login(StandIn.newMobile(), "abc12345");
    }

    /**
     * Each hop goes through Orders.next, which returns the screen the previous one started:
     * MainActivity to MessagerCenter, then to SystemMessageActivity.
     */
    private static SystemMessageActivity openOrderMessages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Orders.fragment(main, HomeFragmentLatestActivity.class).getView().findViewById(R.id.baseRightImageButton).performClick();
        MessagerCenter center = Orders.next(main, MessagerCenter.class);
        center.findViewById(R.id.orderMessageView).performClick();
        return Orders.next(center, SystemMessageActivity.class);
    }

    // 订单消息：每次状态变化一条，点一条打开该订单的详情；没有消息时提示无数据
    @Test
    public void orderMessagesOpenTheOrder() throws Exception {
        // The first visit comes before any order exists, so the no-data toast is the expected
        // result.
        SystemMessageActivity empty = openOrderMessages();
        Orders.awaitToast("无可用数据!");
        empty.finish();

        int id = Orders.place("BL-MSG");
        SystemMessageActivity messages = openOrderMessages();
        assertEquals("订单消息", ((TextView) messages.findViewById(R.id.baseTitleView)).getText().toString());
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        StandIn.await(() -> Orders.rows(list) == 1);
        assertTrue(Orders.rowText(list, 0, R.id.tv_look_detail).endsWith("订单已提交"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is not built; only the intent the row click started is checked.
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailLatestActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing orderId extra fails this check unless the
        // placed id is itself 0.
        assertEquals(id, detail.getIntExtra("orderId", 0));
        // The expected code is read from the server's stored order for this id, not from the list
        // row.
        assertEquals(StandIn.server().orders.find(id).code, detail.getStringExtra("code"));
    }
}
