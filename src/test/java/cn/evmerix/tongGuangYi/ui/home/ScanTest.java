package cn.evmerix.tongGuangYi.ui.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.home.search.AllCountryActivity;
import cn.evmerix.tongGuangYi.ui.user.UserCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scanning from the home tab, the status look-up and the 我的 tab, with the scanner stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Before
    public void setUp() {
        StandIn.server();
        allowCamera();
    }

    @After
    public void tearDown() {
        // This pairs with the Boot.next calls the test uses to pick up screens it started, so
        // screens from one test do not reach the next.
        Boot.closeAll();
    }

    @Test
    public void scannedNumberIsLookedUpAndALinkIsRejected() {
        Activity main = home();
        HomeTabTest.homePage(main).getView().findViewById(R.id.scanView).performClick();
        // A web link is not a declaration number, so the scan ends in a refusal toast rather than
        // a look-up.
        scan(main, "https://www.example.com/app");
        toasted("扫描的内容不是报关单号");

        HomeTabTest.homePage(main).getView().findViewById(R.id.scanView).performClick();
        // An 18-digit number is accepted, and the look-up screen becomes the next started
        // activity.
        scan(main, "220020180000000001");
        Activity status = Boot.next();
        assertTrue(status instanceof AllCountryActivity);
        // The rows arrive after a server round trip, so the test waits until there are 3 instead
        // of counting straight away.
        StandIn.await(() -> rows(status) == 3);

        status.findViewById(R.id.scanView).performClick();
        // This number differs from the accepted one only in its last digit, yet the look-up screen
        // answers with a hint to check it.
        scan(status, "220020180000000009");
        toasted("请检查报关单号");
        // Even when the look-up fails, the scanned number is left in the query field.
        assertEquals("220020180000000009", ((android.widget.TextView) status.findViewById(R.id.queryContent)).getText().toString());

        main.findViewById(R.id.tab3).performClick();
        // The 我的 page is added by the tab switch, and idling lets it attach before userCenter
        // searches the fragments.
        idle();
        userCenter(main).getView().findViewById(R.id.scanView).performClick();
        scan(main, "TG-2024-0001");
        // From 我的, any decoded text is shown back in the toast without being checked as a
        // declaration number.
        toasted("解析到的内容：TG-2024-0001");
    }

    /**
     * Walks the activity's support fragments and returns the first UserCenterFragment. It throws
     * an AssertionError when the 我的 tab has not been opened yet.
     */
    static Fragment userCenter(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) return f;
        }
        throw new AssertionError("no 我的 page");
    }
}
