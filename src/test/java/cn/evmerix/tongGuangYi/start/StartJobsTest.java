package cn.evmerix.tongGuangYi.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.server.UserInfoLoadIntentService;
import cn.evmerix.tongGuangYi.ui.order.Orders;
import cn.evmerix.tongGuangYi.ui.clients.ClientsActivity;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.orderlist.AllOrderFragment;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.RateActivity;
import cn.evmerix.tongGuangYi.ui.user.card.MyBalanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Logged in, the app started from the launcher reaches a job behind each tab the way a user goes. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    /**
     * Destroys every activity Boot opened in this test, so none is left registered with EventBus
     * when the next test starts.
     */
    @After
    public void tearDown() {
        Boot.closeAll();
    }

    @Test
    public void loggedInReachesAJobBehindEachTab() {
        // The login must come before the launch so that the main screen starts logged in, and the
        // placed order gives the 订单 list a row to tap later.
        StandIn.login(StandIn.newMobile(), "abc12345");
        Orders.place("COSU7700112233");
        Activity main = Boot.launch();
        // Waits until tvImportNew shows text, which the tests treat as the sign that the home
        // tab's data has loaded.
        StartTest.awaitHome(main);

        // the profile refresh the main screen started grants 客户管理
        Intent refresh = startedService(UserInfoLoadIntentService.class);
        // Robolectric only records started services, so the test builds the service from the
        // captured intent and calls startCommand itself to run the profile refresh.
        Robolectric.buildService(UserInfoLoadIntentService.class, refresh).create().startCommand(0, 1);
        final SharedPreferences flags = main.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        // The -1 default keeps a missing key apart from 0, so the wait only ends once the refresh
        // has stored customerEnable = 1.
        StandIn.await(() -> flags.getInt("customerEnable", -1) == 1);
        // Boot.tap lays the grid out at 1080x1920 before it searches, so the cells exist as child
        // views when it looks for the label.
        Boot.tap((ViewGroup) main.findViewById(R.id.grid_view), "客户管理");
        assertTrue(Boot.next() instanceof ClientsActivity);

        // 首页 → 外贸工具 → 汇率
        Boot.tap((ViewGroup) main.findViewById(R.id.grid_view), "外贸工具");
        Activity toolbox = Boot.next();
        Boot.tap((ViewGroup) toolbox.findViewById(R.id.grid_view), "汇率");
        final Activity rates = Boot.next();
        assertTrue(rates instanceof RateActivity);
        // More than one rate row is required before the test moves on, so a list that is still
        // loading or half-filled does not pass.
        StandIn.await(() -> ((RecyclerView) rates.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1);

        // 订单 → the order's row → its detail
        main.findViewById(R.id.tab2).performClick();
        // The orders list lives in a fragment nested under the main screen's tab fragment, so it
        // is found through page rather than through main.findViewById.
        final RecyclerView orders = page((FragmentActivity) main, AllOrderFragment.class).findViewById(R.id.recyclerView);
        StandIn.await(() -> orders.getAdapter().getItemCount() > 0);
        Boot.tap(orders, "COSU7700112233");
        final Activity detail = Boot.next();
        assertTrue(detail instanceof OrderDetailLatestActivity);
        // Passes once any shown TextView, trimmed, equals the bill number that Orders.place used
        // above.
        StandIn.await(() -> StartTest.shows(detail, "COSU7700112233"));

        // 我的 → 我的钱包
        main.findViewById(R.id.tab3).performClick();
        main.findViewById(R.id.balanceView).performClick();
        final Activity wallet = Boot.next();
        assertTrue(wallet instanceof MyBalanceActivity);
        // A freshly registered user is expected to see a balance of 0.00 beside the page title.
        StandIn.await(() -> StartTest.shows(wallet, "我的钱包", "0.00"));
    }

    /**
     * Searches two levels only, the activity's own fragments and then each one's child fragments,
     * and returns the view of the first child of the requested type; a top-level fragment of that
     * type is not matched.
     */
    private static android.view.View page(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return child.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static Intent startedService(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        // Each getNextStartedService call removes one entry, so any services started before the
        // match are used up, and when no entry matches the method fails with an AssertionError.
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }
}
