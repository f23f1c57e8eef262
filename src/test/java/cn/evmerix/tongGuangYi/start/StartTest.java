/*
 * Checks how the app starts: the application wires up its singletons, the launcher lands on
 * MainActivity, which starts ChatListenerService and whose three tabs map to pager pages 0 to 2,
 * EventBus events move between tabs or force a login, and the first back press only warns. It also
 * checks that an update dialog appears for a lower versionCode, and that a JPush
 * notification-opened broadcast leads to LoginActivity when logged out and to the named order's
 * detail when logged in. The static helpers at the end read the screen through Boot.texts and run
 * the main looper, and StartJobsTest uses them as well.
 */
package cn.evmerix.tongGuangYi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.evmerix.data.data.DataInterface;
import cn.evmerix.data.event.ErrorLoginEven;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.MyApplication;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.bean.PayFailBean;
import cn.evmerix.tongGuangYi.event.ChangeTab2Order;
import cn.evmerix.tongGuangYi.event.ChangeTab2Previous;
import cn.evmerix.tongGuangYi.helper.AreaHelper;
import cn.evmerix.tongGuangYi.server.ChatListenerService;
import cn.evmerix.tongGuangYi.ui.MainActivity;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric creates a new application for each test, so the started-activity and
     * started-service queues read through shadowOf(app) start empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.server();
    }

    @After
    public void tearDown() {
        Boot.closeAll();
    }

    @Test
    public void applicationStartsWhole() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Both MyApplication.getInstance() and DataInterface.context must be the very object
        // Robolectric created, or other code would hold a different context.
        assertSame(app, MyApplication.getInstance());
        assertSame(app, DataInterface.context);
        assertTrue(app.getScreenWidth() > 0);
        // the last step of onCreate
        assertFalse(AreaHelper.getAreas().isEmpty());
    }

    @Test
    public void launcherOpensMainScreenAndEachTab() {
        Activity main = Boot.launch();
        assertTrue(main instanceof MainActivity);
        // getNextStartedService returns the oldest started service, so this asserts that
        // ChatListenerService was the first service started during launch.
        assertEquals(ChatListenerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        awaitHome(main);
        // the app is current: no update offered
        assertNull(updateDialog());
        // Pages are indexed in tab order: tab1 is 0, tab2 is 1 and tab3 is 2, as the assertions
        // below check.
        ViewPager pager = main.findViewById(R.id.homeViewPager);
        assertShows(main, "首页", "订单", "我的", "通关易");

        main.findViewById(R.id.tab2).performClick();
        // Runs the tasks posted to the main looper so the page switch has finished before the
        // current item is read.
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertShows(main, "登录后查看您的订单");

        main.findViewById(R.id.tab3).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertShows(main, "未登录");

        main.findViewById(R.id.tab1).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void eventsSwitchTabsForceLoginAndBackWarnsFirst() {
        Activity main = Boot.launch();
        ViewPager pager = main.findViewById(R.id.homeViewPager);
        main.findViewById(R.id.tab3).performClick();
        EventBus.getDefault().post(new ChangeTab2Order());
        // Each assertion follows its post with no idle, so the test relies on EventBus delivering
        // the event to MainActivity during post() itself.
        assertEquals(1, pager.getCurrentItem());
        EventBus.getDefault().post(new ChangeTab2Previous());
        // ChangeTab2Previous goes back to the tab shown before the last switch, which is tab3
        // here, page 2.
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new PayFailBean());
        assertEquals(1, pager.getCurrentItem());

        EventBus.getDefault().post(new ErrorLoginEven());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the second press within 2 s ends the process (System.exit), so only the first is tried
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderAppIsOfferedTheUpdate() {
        // Sets the versionCode that the package manager reports for the app to 121 before launch,
        // so the version the main screen compares is that value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 121;
        Boot.launch();
        StandIn.await(() -> updateDialog() != null);
        List<String> texts = Boot.texts(updateDialog().getWindow().getDecorView());
        // The full text list goes into the failure message so a mismatch shows what the dialog
        // actually held.
        assertTrue(texts.toString(), texts.contains("立即更新") && texts.contains("暂不更新"));
    }

    @Test
    public void pushOpensTheOrderItNamesOrLogin() {
        // The category is the app's package name and the JSON extra carries classification "1",
        // orderId "7" and orderCode "TG7"; the same intent is sent twice, first logged out and
        // then logged in.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"classification\":\"1\",\"orderId\":\"7\",\"orderCode\":\"TG7\"}");
        app.sendBroadcast(push);
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        StandIn.login(StandIn.newMobile(), "abc12345");
        app.sendBroadcast(push);
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailLatestActivity.class.getName(), opened.getComponent().getClassName());
        // The order id arrives in the JSON as the string "7" but must reach the detail screen as
        // an int extra, and the order code under the key "code".
        assertEquals(7, opened.getIntExtra("orderId", -1));
        assertEquals("TG7", opened.getStringExtra("code"));
    }

    /**
     * Returns the first dialog still showing whose texts include 新版本, or null; since Boot.texts
     * skips hidden views and views without a visible rect, only visible text counts.
     */
    static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Boot.texts(d.getWindow().getDecorView()).contains("新版本")) return d;
        }
        return null;
    }

    static void awaitHome(final Activity main) {
        StandIn.await(() -> ((TextView) main.findViewById(R.id.tvImportNew)).getText().length() > 0);
    }

    /**
     * Every given text must equal some shown text after trimming, in any order; a text that only
     * appears as part of a longer one does not count.
     */
    static boolean shows(Activity a, String... texts) {
        return Boot.texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(texts));
    }

    static void assertShows(Activity a, String... texts) {
        assertTrue(Boot.texts(a.getWindow().getDecorView()).toString(), shows(a, texts));
    }

    /**
     * Runs all tasks already queued on the main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
