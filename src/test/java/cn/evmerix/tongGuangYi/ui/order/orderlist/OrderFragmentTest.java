/*
 * Exercises the orders tab in a Robolectric test. Logged out, the tab shows a login layout whose
 * button starts LoginActivity. After a login and 21 placed orders, a pause and resume of
 * MainActivity reloads the tab. The all-orders page then lists the newest first and loads the
 * oldest only after scrolling to the end. Posting a fee on the server moves the first order into
 * the unpaid page, but only after a pull-to-refresh. The pull helper stands in for the user's
 * swipe by calling the refresh listener through reflection.
 */
package cn.evmerix.tongGuangYi.ui.order.orderlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    // 订单页：未登录时提示登录；登录后四个页签按状态列出订单，下拉刷新，上拉加载下一页
    @Test
    public void ordersByStateAfterLogin() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab2).performClick();
        OrderFragment orders = Orders.fragment(main, OrderFragment.class);
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.loginLayout).getVisibility());
        orders.getView().findViewById(R.id.loginButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandIn.login(StandIn.newMobile(), "abc12345");
        int first = Orders.place("BL-0");
        // Twenty-one orders are one more than the first load is waited for, so the last one
        // appears only after scrolling.
        for (int i = 1; i <= 20; i++) Orders.place("BL-" + i);
        // Pausing and resuming MainActivity makes the tab notice the login, hide the login layout
        // and load the lists.
        controller.pause().resume();
        assertEquals(View.GONE, orders.getView().findViewById(R.id.loginLayout).getVisibility());

        RecyclerView all = Orders.list(Orders.page(orders, AllOrderFragment.class), R.id.recyclerView, 20);
        // The newest order is on top, so BL-20 is row 0 and BL-0 ends up at position 20.
        assertEquals("BL-20", Orders.rowText(all, 0, R.id.carryNumberView));
        assertEquals("待处理", Orders.rowText(all, 0, R.id.orderStatusView));
        // Scrolling to the last adapter item reaches the load-more end of the list, which asks for
        // the next page.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        StandIn.await(() -> Orders.rows(all) >= 21);
        assertEquals("BL-0", Orders.rowText(all, 20, R.id.carryNumberView));

        // 费用到账后，下拉刷新“未支付”页签即可看到这笔订单
        StandIn.server().orders.postFee(first, "报关费", 150);
        UnPayFragment unPay = Orders.page(orders, UnPayFragment.class);
        // The unpaid page does not update on its own when a fee is posted; it is still empty
        // before the pull.
        assertEquals(0, ((RecyclerView) unPay.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        pull(unPay.getView().findViewById(R.id.swipeRefreshView));
        RecyclerView unpaid = Orders.list(unPay, R.id.recyclerView, 1);
        assertEquals("待支付", Orders.rowText(unpaid, 0, R.id.orderStatusView));
        assertEquals("BL-0", Orders.rowText(unpaid, 0, R.id.carryNumberView));
    }

    /** Pull to refresh: what SwipeRefreshLayout does once the user has pulled far enough. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, read by reflection. onRefresh is
        // then called directly without the swipe gesture or spinner, so renaming that field in the
        // support library would break this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
